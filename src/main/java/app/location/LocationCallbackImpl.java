/*
 * Receives location callbacks and turns each one into a notifier for the owning
 * FusedLocationClient's ListenerHolder, which delivers it to the registered listener. The holder
 * is fetched again on every callback, so one swapped in by withCallbacks takes effect from the
 * next callback on; flush calls clear on the current holder.
 */
package app.location;

import callbacks.LocationListenerStub;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Forwards location callbacks to the listener holder of the owning client.
 */
final class LocationCallbackImpl extends LocationListenerStub {
    private final FusedLocationClient helper;

    LocationCallbackImpl(final FusedLocationClient fusedLocationClient) {
        helper = fusedLocationClient;
    }

    @Override
    public final void onLocationAvailability(final LocationAvailability locationAvailability) {
        helper.getListenerHolder().notifyListener(new AvailabilityNotifier(this, locationAvailability));
    }

    @Override
    public final void onLocationResult(final LocationResult locationResult) {
      helper.getListenerHolder().notifyListener(new ResultNotifier(this, locationResult));
    }

    @Override
    public final void onFlush() {
        helper.getListenerHolder().notifyListener(new ClientFlushNotifier(this));
    }

    final void flush() {
        helper.getListenerHolder().clear();
    }

    final LocationCallbackImpl withCallbacks(final ListenerHolder callbacks) {
        helper.setListenerHolder(callbacks);
        // Returning this lets registration code install the holder and pass the callback on in one
        // expression.
        return this;
    }

    /**
     * Static accessor that ClientFlushNotifier uses to reach the private client.
     */
    static FusedLocationClient getHelper(final LocationCallbackImpl self) {
        return self.helper;
    }
}
