package callbacks;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/** The app-side listener that location updates are handed to. */
public interface LocationUpdateListener {
    void onLocationAvailability(LocationAvailability availability);

    void onLocationResult(LocationResult result);
}
