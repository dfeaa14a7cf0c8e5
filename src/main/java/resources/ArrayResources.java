package resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ArrayResources {
    private ArrayResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance
    public static final int financeUnitNames = R.array.financeUnitNames;
    public static final int financeUnitIcons = R.array.financeUnitIcons;

    // tools: grid and calculators
    public static final int unit_names = R.array.unit_names;
    public static final int unit_icons = R.array.unit_icons;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
