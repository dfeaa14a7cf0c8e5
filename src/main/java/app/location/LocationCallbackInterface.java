package app.location;

import android.os.IInterface;

/**
 * Callback for the fused location provider.
 */
public interface LocationCallbackInterface extends IInterface {
    /**
     * The stub dispatches transaction code 2 here and code 1 to onLocationResult.
     */
    void onFlushComplete();

    void onLocationResult(LocationResultParcel result);
}
