package resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DrawableResources {
    private DrawableResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks
    public static final int startIcon = R.drawable.ic_detect_start;
    public static final int stopIcon = R.drawable.ic_detect_stop;

    // settings, purchase, notifications

    // the rest of the first commit
}
