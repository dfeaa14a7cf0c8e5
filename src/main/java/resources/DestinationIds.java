package resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class DestinationIds {
    private DestinationIds() {}

    // start, dashboard and shared base

    // unit conversions
    public static final int unitDestination = R.xml.unit_graph;

    // currency

    // favorites

    // maths
    public static final int mathsDestination = R.xml.maths_graph;

    // finance
    public static final int financeDestination = R.xml.finance_graph;

    // tools: grid and calculators
    public static final int toolsDestination = R.xml.tools_navigation;

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
