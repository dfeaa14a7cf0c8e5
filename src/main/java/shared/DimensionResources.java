package shared;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DimensionResources {
    private DimensionResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths
    public static final int itemSpacing = R.dimen.item_spacing;

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
