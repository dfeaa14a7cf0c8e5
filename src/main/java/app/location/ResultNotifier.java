/*
 * Notifier that hands one LocationResult to a registered LocationUpdateListener.
 */
package app.location;

import callbacks.LocationUpdateListener;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

final class ResultNotifier implements ListenerHolder.Notifier {
    final LocationResult result;

    ResultNotifier(final LocationCallbackImpl this_, final LocationResult locationResult) {
        result = locationResult;
    }

    /**
     * The listener must be a LocationUpdateListener, or the cast throws.
     */
    @Override
    public final void notifyListener(final Object o) {
        ((LocationUpdateListener) o).onLocationResult(result);
    }

    /**
     * A failed notification is ignored.
     */
    @Override
    public final void onNotifyListenerFailed() {}
}
