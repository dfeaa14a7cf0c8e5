package resource;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DrawableResources {
    private DrawableResources() {}

    // start, dashboard and shared base

    // unit conversions
    public static final int radioButtonSelector = R.drawable.radio_selector;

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
