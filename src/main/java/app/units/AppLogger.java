/*
 * Sends log output to logcat, and exceptions also to Crashlytics, gated by a flag fixed at true.
 * The static methods are aliases that route to three Companion methods. Debug text goes to Log.d
 * and error text to Log.e. Any Exception goes to logException, which writes its full stack trace
 * with Log.e and records it with Crashlytics.
 */
package app.units;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class AppLogger {
	public static final Companion companion = new Companion();
	/**
	 * Set once in the static block and final, so logging cannot be switched off at runtime.
	 */
	private static final boolean enabled;

	static {
		enabled = true;
	}

	public static final boolean isEnabled() {
		return enabled;
	}

	// Static forms under the names the Kotlin callers use.
	public static void logError(String tag, String errorMessage) {
		companion.logError(tag, errorMessage);
	}

	public static void logError(String tag, Exception exception) {
		companion.logException(tag, exception);
	}

	public static void logException(String tag, Exception exception) {
		companion.logException(tag, exception);
	}

	public static void error(String tag, String errorMessage) {
		companion.logError(tag, errorMessage);
	}

	public static void error(String tag, Exception exception) {
		companion.logException(tag, exception);
	}

	public static void logEvent(String tag, Exception exception) {
		companion.logException(tag, exception);
	}

	public static void log(String tag, String message) {
		companion.logDebug(tag, message);
	}

	public static void logMessage(String tag, String message) {
		companion.logDebug(tag, message);
	}

	public static final class Companion {
		public final void logDebug(String tag, String message) {
			if (isEnabled()) {
				Log.d(tag, message);
			}
		}

		public final void logError(String tag, String errorMessage) {
			if (isEnabled()) {
				Log.e(tag, errorMessage);
			}
		}

		public final void logException(String tag, Exception exception) {
			if (isEnabled()) {
				StringWriter stringWriter = new StringWriter();
				// printStackTrace renders the trace and its causes into one string, so logcat gets
				// it as a single message.
				exception.printStackTrace(new PrintWriter(stringWriter));
				String stringStackTrace = stringWriter.toString();

				Log.e(tag, stringStackTrace);

				FirebaseCrashlytics.getInstance().recordException(exception);
			}
		}

		private Companion() {
		}
	}
}
