/*
 * Delivers a flush queued by LocationCallbackImpl.onFlush through the ListenerHolder; when the
 * holder dispatches it, the owning FusedLocationClient's handleFlush runs.
 */
package app.location;

import callbacks.LocationUpdateListener;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Forwards a flush callback to the owning client.
*/
final class ClientFlushNotifier implements ListenerHolder.Notifier {
    final LocationCallbackImpl owner;

    ClientFlushNotifier(final LocationCallbackImpl this_) {
        owner = this_;
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void notifyListener(final Object o) {
        LocationUpdateListener listener = (LocationUpdateListener) o;
        // The client is reached through the static getHelper accessor because the helper field is
        // private to LocationCallbackImpl.
        LocationCallbackImpl.getHelper(owner).handleFlush();
    }

    @Override // com.google.android.gms.common.api.internal.ListenerHolder.Notifier
    public final void onNotifyListenerFailed() {}
}
