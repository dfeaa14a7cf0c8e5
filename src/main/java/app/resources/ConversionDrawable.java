package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ConversionDrawable {
    private ConversionDrawable() {}

    // start, dashboard and shared base

    // unit conversions
    public static final int appFont = R.font.app_font;

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators
    public static final int checkBoxFont = R.font.timer_font;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks
    public static final int axisFont = R.font.timer_font;
    public static final int chartFont = R.font.timer_font;
    public static final int fontRes = R.font.timer_font;
    public static final int stopwatchFont = R.font.timer_font;
    public static final int timerFont = R.font.timer_font;

    // settings, purchase, notifications

    // the rest of the first commit
}
