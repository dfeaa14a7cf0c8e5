/*
 * Carries one LocationAvailability value to a listener kept in a ListenerHolder:
 * LocationCallbackImpl creates one per availability change, and the holder passes its listener to
 * notifyListener.
 */
package app.location;

import callbacks.LocationUpdateListener;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

/**
 * Notify a listener on a locationAvailability change.
*/
final class AvailabilityNotifier implements ListenerHolder.Notifier {
    final LocationAvailability availability;

    AvailabilityNotifier(final LocationCallbackImpl this_, final LocationAvailability locationAvailability) {
        availability = locationAvailability;
    }

    /**
     * The held listener must be a LocationUpdateListener, or the cast throws ClassCastException.
     */
    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void notifyListener(final Object o) {
        ((LocationUpdateListener) o).onLocationAvailability(availability);
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void onNotifyListenerFailed() {}
}
