package app;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class FontRes {
    private FontRes() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor
    public static final int tickLabel = R.font.tick_label;
    public static final int valueLabel = R.font.value_label;

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
