// Stand-in for an outside start-up library (not in the project): DashboardActivity calls it first thing in onCreate.
// Nothing in the project tells what it does, so it does nothing.
package security.startup;

import android.app.Activity;

public final class SecurityInit {
    private SecurityInit() {}

    public static void init(Activity activity) {}
}
