package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class Layout {
    private Layout() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance
    public static final int frameList = R.layout.frame_list;
    public static final int mainFragmentLayout = R.layout.main_fragment;
    public static final int spinnerItem = R.layout.spinner_item;
    public static final int spinnerDropdownItem = R.layout.spinner_dropdown_item;

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
