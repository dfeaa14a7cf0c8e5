package res;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ColorResources {
    private ColorResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance
    public static final int toolbar = R.color.colorPrimary;

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks
    public static final int toolbarColor = R.color.toolbar_color;

    // settings, purchase, notifications

    // the rest of the first commit
}
