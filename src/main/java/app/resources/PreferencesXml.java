package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class PreferencesXml {
    private PreferencesXml() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications
    public static final int settings = R.xml.settings;

    // the rest of the first commit
}
