package app.resources;

import e.sk.unitconverter.R;

/** Resource ids the code names through this holder; each member names the R field it stands for. */
public final class NotificationDrawables {
    private NotificationDrawables() {}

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
    public static final int notificationIcon = R.drawable.ic_notification;
    public static final int legacyIcon = R.drawable.ic_notification_legacy;

    // the rest of the first commit
}
