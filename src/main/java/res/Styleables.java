package res;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class Styleables {
    private Styleables() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor
    public static final int[] RingSizer = R.styleable.RingSizer;
    public static final int RingSizer_ringStroke = R.styleable.RingSizer_ringStroke;
    public static final int RingSizer_gridStroke = R.styleable.RingSizer_gridStroke;
    public static final int RingSizer_crossStroke = R.styleable.RingSizer_crossStroke;
    public static final int RingSizer_ringColor = R.styleable.RingSizer_ringColor;
    public static final int RingSizer_scaleColor = R.styleable.RingSizer_scaleColor;
    public static final int RingSizer_borderColor = R.styleable.RingSizer_borderColor;
    public static final int RingSizer_gridColor = R.styleable.RingSizer_gridColor;
    public static final int RingSizer_crossColor = R.styleable.RingSizer_crossColor;

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
