package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class StringResources {
    private StringResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators
    public static final int head_title_2 = R.string.head_title_2;
    public static final int head_subtitle = R.string.head_subtitle;

    // tools: tables, ring, ruler, protractor
    public static final int angleFormat = R.string.angle_format;
    public static final int diameterFormat = R.string.diameter_format;
    public static final int tabTitleOne = R.string.shoes_men;
    public static final int tabTitleTwo = R.string.shoes_women;
    public static final int unitCm = R.string.ruler_unit_cm;
    public static final int unitInch = R.string.ruler_unit_inch;
    public static final int materialHeader = R.string.wire_material;
    public static final int resistivityHeader = R.string.wire_resistivity;
    public static final int temperatureCoefficientHeader = R.string.wire_temperature_coefficient;
    public static final int toolNameKey = R.string.key_tool_name;
    public static final int toolTypeKey = R.string.key_tool_type;
    public static final int sizeIndexKey = R.string.key_size_index;
    public static final int sizeLabelKey = R.string.key_size_label;
    public static final int unitIdKey = R.string.key_unit_id;
    public static final int keyToolIndex = R.string.key_tool_index;

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
