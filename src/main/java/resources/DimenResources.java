package resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DimenResources {
    private DimenResources() {}

    // start, dashboard and shared base

    // unit conversions
    public static final int gridSpacing = R.dimen.grid_spacing;

    // currency

    // favorites
    public static final int listSpacing = R.dimen.favorites_list_spacing;

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
