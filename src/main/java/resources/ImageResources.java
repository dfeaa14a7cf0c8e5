package resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class ImageResources {
    private ImageResources() {}

    // start, dashboard and shared base
    public static final int accuracyImageDark = R.drawable.accuracy_image_dark;
    public static final int accuracyImageLight = R.drawable.accuracy_image_light;

    // unit conversions

    // currency

    // favorites

    // maths

    // finance

    // tools: grid and calculators

    // tools: tables, ring, ruler, protractor

    // tools: sensors, sound, battery, clocks

    // settings, purchase, notifications

    // the rest of the first commit
}
