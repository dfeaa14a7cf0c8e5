package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ThemeRes {
    private ThemeRes() {}

    // start, dashboard and shared base
    public static final int dialogTheme = R.style.DialogTheme;

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators
    public static final int DatePickerDialogTheme = R.style.DatePickerDialogTheme;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
