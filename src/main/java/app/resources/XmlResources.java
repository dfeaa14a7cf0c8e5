package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class XmlResources {
    private XmlResources() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks
    public static final int bubbleLevelPreferences = R.xml.bubble_level_preferences;

    // settings, purchase, notifications

    // the rest of the first commit
}
