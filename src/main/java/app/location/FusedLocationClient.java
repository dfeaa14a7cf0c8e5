package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Holds the listener a location callback notifies, and completes a pending flush. */
final class FusedLocationClient {
    private ListenerHolder listenerHolder;
    private TaskCompletionSource<Void> flush = new TaskCompletionSource<>();

    ListenerHolder getListenerHolder() {
        return listenerHolder;
    }

    void setListenerHolder(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /** The flush requested last; it completes when the provider reports the flush done. */
    Task<Void> getFlushTask() {
        return flush.getTask();
    }

    void handleFlush() {
        flush.trySetResult(null);
        flush = new TaskCompletionSource<>();
    }
}
