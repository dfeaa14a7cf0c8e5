// Stand-in for the app's event backend: nothing in the project names the server or its protocol
// (the app key is a placeholder), so each event is written to the log instead of being sent.
package app.services;

import android.app.Application;

import org.json.JSONObject;

import app.units.AppLogger;

public final class ServiceClient {
    private final String appKey;
    private final boolean debug;

    private ServiceClient(String appKey, boolean debug) {
        this.appKey = appKey;
        this.debug = debug;
    }

    public static ServiceClient create(Application application, String appKey, boolean debug) {
        return new ServiceClient(appKey, debug);
    }

    public void sendEvent(String event, JSONObject data) {
        if (debug) AppLogger.log("ServiceClient", event + " " + data);
    }
}
