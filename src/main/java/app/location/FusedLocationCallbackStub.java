/*
 * Receiving side of the callback binder: incoming transactions are unpacked and routed to the
 * LocationCallbackInterface methods a subclass implements.
 */
package app.location;

import android.os.Parcel;

public abstract class FusedLocationCallbackStub extends BinderStub implements LocationCallbackInterface {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean dispatchTransaction(final int transactionCode, final Parcel inParcel, final Parcel reply, final int flags) {
        // Code 1 carries a location result parcel, code 2 is a flush with no payload, and any
        // other code returns false as unhandled.
        if (transactionCode != 1) {
            if (transactionCode != 2) {
                return false;
            }
            onFlushComplete();
        } else {
            LocationResultParcel result = (LocationResultParcel) ParcelUtils.readParcelable(inParcel, LocationResultParcel.CREATOR);
            ParcelUtils.checkFullyConsumed(inParcel);
            onLocationResult(result);
        }
        return true;
    }
}
