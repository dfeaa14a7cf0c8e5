package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for the advertising id service. Transaction codes 1, 6 and 2 must match the
 * service's numbering for these three calls.
 */
public final class AdvertisingIdServiceProxy extends AdvertisingIdBinderBase implements AdvertisingIdService {
    AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        // transactAndReadException hands back a reply parcel that this method must recycle after
        // reading it.
        Parcel transactAndReadException = transactAndReadException(1, newParcelWithToken());
        String readString = transactAndReadException.readString();
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(6, newParcelWithToken());
        boolean b = transactAndReadException.readInt() != 0;
        transactAndReadException.recycle();
        return b;
    }

    @Override
    public final boolean setOptOutAdTracking(boolean z) throws RemoteException {
        Parcel newParcelWithToken = newParcelWithToken();
        newParcelWithToken.writeInt(1);
        Parcel transactAndReadException = transactAndReadException(2, newParcelWithToken);
        boolean b = transactAndReadException.readInt() != 0;
        transactAndReadException.recycle();
        return b;
    }
}
