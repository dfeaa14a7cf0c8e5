package app.analytics;

import android.os.Bundle;

/** Receives analytics events by name, with their parameters. */
public interface AnalyticsEventListener {
    void logEvent(String event, Bundle bundle);
}
