package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of the location callback binder: codes 1 (result) and 2 (flush) as the stub reads them. */
public abstract class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void onLocationResult(LocationResultParcel result) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        data.writeInt(1);
        result.writeToParcel(data, 0);
        transactOneWay(1, data);
    }

    public void onFlushComplete() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        transactOneWay(2, data);
    }

    private void transactOneWay(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The other side is gone: there is nobody left to tell.
        } finally {
            data.recycle();
        }
    }
}
