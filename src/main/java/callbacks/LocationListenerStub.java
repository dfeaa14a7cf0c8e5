package callbacks;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/** What the location provider calls back: availability changes, results and flush completion. */
public abstract class LocationListenerStub {
    public abstract void onLocationAvailability(LocationAvailability locationAvailability);

    public abstract void onLocationResult(LocationResult locationResult);

    public abstract void onFlush();
}
