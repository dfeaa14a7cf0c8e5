/*
 * Wraps a binder to make remote callback calls under the fixed interface descriptor string.
 */
package app.location;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends BinderProxy implements LocationCallbackInterface {
    FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
