package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ColorRes {
    private ColorRes() {}

    // start, dashboard and shared base

    // unit conversions
    public static final int toolbarTint = R.color.toolbar_color;
    public static final int toolbarColor = R.color.toolbar_color;
    public static final int searchText = R.color.toolbar_text;
    public static final int searchHint = R.color.search_hint;

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators
    public static final int cardDefault = R.color.cardDefault;
    public static final int firstBandColor = R.color.firstBandColor;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
