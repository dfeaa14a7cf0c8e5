/*
 * Static helpers for reading parcels by hand.
 */
package app.location;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

final class ParcelUtils {
    private ParcelUtils() {}

    /** A parcelable written behind a presence flag (0 = null). */
    static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // The presence int is consumed even when it is 0, so the next read starts after it.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * Any bytes left after reading mean the reader and writer disagree on the layout, so this
     * throws.
     */
    static void checkFullyConsumed(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
