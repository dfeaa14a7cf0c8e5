/*
 * Parcelable wrapper for one list of Location objects. writeToParcel and CREATOR use matching
 * typed-list calls, so the list survives the round trip.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** The locations of one update, as they cross the callback binder. */
public final class LocationResultParcel implements Parcelable {
    public static final Parcelable.Creator<LocationResultParcel> CREATOR = new Parcelable.Creator<LocationResultParcel>() {
        @Override
        public LocationResultParcel createFromParcel(Parcel in) {
            // createTypedArrayList reads back the count and null markers that writeTypedList
            // writes.
            return new LocationResultParcel(in.createTypedArrayList(Location.CREATOR));
        }

        @Override
        public LocationResultParcel[] newArray(int size) {
            return new LocationResultParcel[size];
        }
    };

    /**
     * Holds the list passed to the constructor as is. A null list is written as null and read back
     * as null.
     */
    public final List<Location> locations;

    public LocationResultParcel(List<Location> locations) {
        this.locations = locations;
    }

    @Override
    public int describeContents() {
        // The contents carry no file descriptors, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the count, then each Location behind its own null marker.
        out.writeTypedList(locations);
    }
}
