package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class Layout {
    private Layout() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites
    public static final int fabList = R.layout.fab_list;
    public static final int toolbarList = R.layout.toolbar_list;
    public static final int card_image = R.layout.card_image;

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
