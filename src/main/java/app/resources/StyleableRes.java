package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class StyleableRes {
    private StyleableRes() {}

    // start, dashboard and shared base

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks
    public static final int[] BatteryView = R.styleable.BatteryView;
    public static final int waveColor = R.styleable.BatteryView_batteryWaveColor;
    public static final int waveBgColor = R.styleable.BatteryView_batteryWaveBgColor;
    public static final int amplitudeRatio = R.styleable.BatteryView_batteryAmplitudeRatio;
    public static final int progressValue = R.styleable.BatteryView_batteryProgressValue;
    public static final int cornerRadius = R.styleable.BatteryView_batteryCornerRadius;
    public static final int borderWidth = R.styleable.BatteryView_batteryBorderWidth;
    public static final int borderColor = R.styleable.BatteryView_batteryBorderColor;

    // settings, purchase, notifications

    // the rest of the first commit
}
