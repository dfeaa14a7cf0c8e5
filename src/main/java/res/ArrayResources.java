package res;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ArrayResources {
    private ArrayResources() {}

    // start, dashboard and shared base

    // unit conversions
    public static final int unitTitles = R.array.unit_category_titles;
    public static final int unitIcons = R.array.unit_category_icons;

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
