/*
 * Base for binder proxies of the advertising id service: it holds the remote IBinder, builds
 * request parcels that begin with the interface token, and sends a transaction, rethrowing any
 * exception the remote side wrote into the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdBinderBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected AdvertisingIdBinderBase(IBinder binder, String descriptor) {
        this.binder = binder;
        // The interface token is always the advertising id service descriptor.
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel newParcelWithToken() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    /**
     * The request parcel is recycled in every case; on success the caller owns the returned reply
     * and must recycle it after reading.
     */
    protected final Parcel transactAndReadException(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
