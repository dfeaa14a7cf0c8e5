/*
 * Client side of the advertising id service: each method builds a token-prefixed request, sends it
 * under its own transaction code and reads one value from the reply before recycling it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdBinderBase implements AdvertisingIdService {
    AdvertisingIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel reply = transactAndReadException(1, newParcelWithToken());
        String advertisingId = reply.readString();
        // The value is read first because the reply parcel must not be touched after recycle.
        reply.recycle();
        return advertisingId;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel reply = transactAndReadException(6, newParcelWithToken());
        // The reply carries the flag as an int; any nonzero value means true.
        boolean limitAdTracking = reply.readInt() != 0;
        reply.recycle();
        return limitAdTracking;
    }

    @Override
    public final boolean setOptOutAdTracking(boolean optOut) throws RemoteException {
        Parcel request = newParcelWithToken();
        request.writeInt(1);
        Parcel reply = transactAndReadException(2, request);
        boolean b = reply.readInt() != 0;
        reply.recycle();
        return b;
    }
}
