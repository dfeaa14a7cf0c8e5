/*
 * Base for service-side binders. The constructor registers the descriptor, and onTransact checks
 * the caller's interface token before handing call codes to the subclass.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Service side of a binder interface: checks the interface token, then dispatches by code. */
public abstract class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
        // Attaching the interface lets queryLocalInterface return this object to callers in the
        // same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user call range are system transactions, and these go to Binder's
        // default handling.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // The caller's interface token must match this descriptor, or enforceInterface throws
        // before any dispatch happens.
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}
