package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class StringResources {
    private StringResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency
    public static final int currencyNameKey = R.string.currencyCodeKey;
    public static final int flagKey = R.string.flagUrlKey;

    // favorites
    public static final int favoritesTitle = R.string.favorites_title;
    public static final int fabLabelEmpty = R.string.fab_label_empty;
    public static final int fabLabelFilled = R.string.fab_label_filled;

    // maths

    // finance

    // tools: grid and calculators
    public static final int head_title_2 = R.string.head_title_2;
    public static final int head_subtitle = R.string.head_subtitle;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
