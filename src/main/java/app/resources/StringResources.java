package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class StringResources {
    private StringResources() {}

    // start, dashboard and shared base
    public static final int PREFS_NAME_PREFIX = R.string.preferences_name;
    public static final int preferencesName = R.string.preferences_name;
    public static final int permission_denied_title = R.string.permission_denied_title;
    public static final int permission_denied_message = R.string.permission_denied_message;
    public static final int open_settings = R.string.open_settings;
    public static final int cancel = R.string.cancel;
    public static final int error_open_store = R.string.error_open_store;
    public static final int accuracyTitle = R.string.accuracy_title;
    public static final int accuracyMessage = R.string.accuracy_message;
    public static final int accuracyPositive = R.string.accuracy_positive;

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators
    public static final int head_title_2 = R.string.head_title_2;
    public static final int head_subtitle = R.string.head_subtitle;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
