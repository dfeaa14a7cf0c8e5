// Stand-in for an outside start-up library (not in the project): DashboardActivity calls it first thing in onCreate.
// Nothing in the project tells what it does, so it does nothing.
package com.fb;

import android.app.Activity;

public final class ProcessSetup {
    private ProcessSetup() {}

    public static void process(Activity activity) {}
}
