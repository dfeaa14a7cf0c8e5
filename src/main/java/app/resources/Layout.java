package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class Layout {
    private Layout() {}

    // start, dashboard and shared base
    public static final int dialogResult = R.layout.dialog_result;
    public static final int ad = R.layout.ad;

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
