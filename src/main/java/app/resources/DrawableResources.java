package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DrawableResources {
    private DrawableResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites
    public static final int favoriteOn = R.drawable.favorite_on;
    public static final int favoriteOff = R.drawable.favorite_off;

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
