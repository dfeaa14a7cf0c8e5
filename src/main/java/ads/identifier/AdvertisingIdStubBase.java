package ads.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The service-side base of the advertising id binder: the binder is the interface itself. */
public abstract class AdvertisingIdStubBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
