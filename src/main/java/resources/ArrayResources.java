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
    public static final int mathsUnitNames = R.array.maths_unit_names;
    public static final int mathsUnitIcons = R.array.maths_unit_icons;
    public static final int mathsInputHints = R.array.maths_input_hints;
    public static final int mathsFractionOperations = R.array.maths_fraction_operations;
    public static final int mathsPolynomialOperations = R.array.maths_polynomial_operations;
    public static final int mathsProgressionTypes = R.array.maths_progression_types;
    public static final int mathsGeometryShapes = R.array.maths_geometry_shapes;
    public static final int mathsGeometryHints = R.array.maths_geometry_hints;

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
