package security.startup;

import android.app.Activity;

/** Called by DashboardActivity before it is created. Nothing in the project tells what it does, so it does nothing. */
public final class SecurityInit {
    private SecurityInit() {}

    public static void init(Activity activity) {}
}
