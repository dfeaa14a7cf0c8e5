package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ArrayResources {
    private ArrayResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites
    public static final int unitTitles = R.array.unit_category_titles;
    public static final int unitIcons = R.array.unit_category_icons;

    // maths

    // finance

    // tools: grid and calculators
    public static final int nameArray1 = R.array.nameArray1;
    public static final int nameArray2 = R.array.nameArray2;
    public static final int nameArray3 = R.array.nameArray3;
    public static final int nameArray4 = R.array.nameArray4;
    public static final int colorArray1 = R.array.colorArray1;
    public static final int colorArray2 = R.array.colorArray2;
    public static final int colorArray3 = R.array.colorArray3;
    public static final int colorArray4 = R.array.colorArray4;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
