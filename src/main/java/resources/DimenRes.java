package resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DimenRes {
    private DimenRes() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor
    public static final int touchSlop = R.dimen.ruler_touch_slop;
    public static final int tickMinor = R.dimen.ruler_tick_minor;
    public static final int tickMedium = R.dimen.ruler_tick_medium;
    public static final int tickMajor = R.dimen.ruler_tick_major;
    public static final int tickHalfInch = R.dimen.ruler_tick_half_inch;
    public static final int tickInch = R.dimen.ruler_tick_inch;
    public static final int overlapThreshold = R.dimen.ruler_overlap_threshold;
    public static final int pointerStroke = R.dimen.ruler_pointer_stroke;

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
