/*
 * Forwards each event name and bundle to the analytics connector, always tagged with the fixed
 * origin string "clx", and keeps no other state.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class AnalyticsEventLogger implements AnalyticsEventListener {
    private final AnalyticsConnector logger;

    public AnalyticsEventLogger(AnalyticsConnector logger) {
        this.logger = logger;
    }

    @Override
    public void logEvent(String event, Bundle bundle) {
        logger.logEvent("clx", event, bundle);
    }
}
