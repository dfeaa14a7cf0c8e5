/*
 * Calls the advertising id service exposes across a binder; each may throw RemoteException when
 * the transaction fails.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setOptOutAdTracking(boolean optOut) throws RemoteException;
}
