/*
 * Maps the color names the rest of the app uses onto color resource ids, grouped under feature
 * headings. Many names are aliases for one resource: six of them resolve to R.color.toolbar_color
 * and three to R.color.colorPrimaryDark. Editing such a resource's value therefore recolors every
 * alias at once.
 */
package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ColorRes {
    /**
     * The private constructor keeps the holder from being instantiated, so every member is read
     * statically.
     */
    private ColorRes() {}

    // start, dashboard and shared base
    public static final int statusBarColor = R.color.colorPrimaryDark;
    /**
     * toolbarTint, toolbarBackground, toolbarTextColor, toolbar and toolbar_color hold this same
     * id. To change one screen's toolbar alone, point its name at a new resource instead of
     * editing toolbar_color.
     */
    public static final int toolbarColor = R.color.toolbar_color;

    // unit conversions
    public static final int toolbarTint = R.color.toolbar_color;

    // currency

    // favorites

    // maths
    public static final int toolbarBackground = R.color.toolbar_color;

    // finance

    // tools: grid and calculators
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int toolbarTextColor = R.color.toolbar_color;
    public static final int cardDefault = R.color.cardDefault;
    public static final int firstBandColor = R.color.firstBandColor;

    // tools: tables, ring, ruler, protractor
    public static final int firstLine = R.color.first_line;
    public static final int secondLine = R.color.second_line;
    public static final int scaleLine = R.color.scale_line;
    public static final int scaleText = R.color.scale_text;
    public static final int pointerIdle = R.color.pointer_idle;
    public static final int pointerActive = R.color.pointer_active;
    /**
     * These four size_row ids form a normal pair and a selected pair, so a row changes both
     * background and text when its state changes.
     */
    public static final int normalBackground = R.color.size_row_background;
    public static final int normalText = R.color.size_row_text;
    public static final int selectedBackground = R.color.size_row_selected_background;
    public static final int selectedText = R.color.size_row_selected_text;
    public static final int toolbarBullet = R.color.toolbar_bullet;

    // tools: sensors, sound, battery, clocks
    public static final int primary = R.color.colorPrimary;
    public static final int toolbar = R.color.toolbar_color;
    public static final int toolbar_color = R.color.toolbar_color;
    /**
     * This is the same id as statusBarColor and colorPrimaryDark.
     */
    public static final int toolbarDivider = R.color.colorPrimaryDark;
    public static final int axisLine = R.color.sensors_axis_line;
    public static final int axisText = R.color.sensors_axis_text;
    /**
     * gridLine resolves to the same id as axisLine, so grid and axes share one color until one
     * name is repointed.
     */
    public static final int gridLine = R.color.sensors_axis_line;
    public static final int chartLine = R.color.sensors_chart_line;
    /**
     * chartAccent and chartLine resolve to one id.
     */
    public static final int chartAccent = R.color.sensors_chart_line;
    /**
     * Each of the four field levels, from low to very high, has its own resource, so each level
     * can be recolored alone.
     */
    public static final int fieldLow = R.color.sensors_field_low;
    public static final int fieldMedium = R.color.sensors_field_medium;
    public static final int fieldHigh = R.color.sensors_field_high;
    public static final int fieldVeryHigh = R.color.sensors_field_very_high;
    public static final int searchText = R.color.sensors_search_text;
    /**
     * searchText and search_text are two spellings of one id, and so are searchHint and
     * search_hint. Either spelling gives the same color.
     */
    public static final int search_text = R.color.sensors_search_text;
    public static final int searchHint = R.color.sensors_search_hint;
    public static final int search_hint = R.color.sensors_search_hint;

    // settings, purchase, notifications
    public static final int accent = R.color.colorAccent;

    // the rest of the first commit
}
