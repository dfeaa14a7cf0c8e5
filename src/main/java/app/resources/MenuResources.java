package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class MenuResources {
    private MenuResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks
    public static final int toolbarMenu = R.menu.level_menu;
    public static final int zoneSearchMenu = R.menu.zone_search_menu;
    public static final int worldTimeMenu = R.menu.world_time_menu;

    // settings, purchase, notifications

    // the rest of the first commit
}
