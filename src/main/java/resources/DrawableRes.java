package resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DrawableRes {
    private DrawableRes() {}

    // start, dashboard and shared base

    // unit conversions
    public static final int divider = R.drawable.list_divider;

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks
    public static final int icPause = R.drawable.ic_pause;
    public static final int pauseIcon = R.drawable.ic_pause;
    public static final int icStart = R.drawable.ic_play;
    public static final int playIcon = R.drawable.ic_play;
    public static final int linear_divider = R.drawable.list_divider_line;
    public static final int listDivider = R.drawable.list_divider_line;

    // settings, purchase, notifications

    // the rest of the first commit
}
