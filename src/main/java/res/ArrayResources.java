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
    public static final int digitBandNames = R.array.digitBandNames;
    public static final int digitBandColors = R.array.digitBandColors;
    public static final int multiplierBandNames = R.array.multiplierBandNames;
    public static final int multiplierBandColors = R.array.multiplierBandColors;
    public static final int toleranceBandNames = R.array.toleranceBandNames;
    public static final int toleranceBandColors = R.array.toleranceBandColors;
    public static final int tempCoBandNames = R.array.tempCoBandNames;
    public static final int tempCoBandColors = R.array.tempCoBandColors;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
