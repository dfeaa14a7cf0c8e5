package com.fb;

import android.app.Activity;

/** Called by DashboardActivity before it is created. Nothing in the project tells what it does, so it does nothing. */
public final class ProcessSetup {
    private ProcessSetup() {}

    public static void process(Activity activity) {}
}
