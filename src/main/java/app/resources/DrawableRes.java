package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DrawableRes {
    private DrawableRes() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites
    public static final int fabIconEmpty = R.drawable.fab_icon_empty;
    public static final int fabIconFilled = R.drawable.fab_icon_filled;

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
