/*
 * Rebuilds a ClientInfo from a SafeParcel by reading tagged fields until the object's end offset.
 * Each field id maps to one constructor argument.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

/** Reads a ClientInfo back from the fields ClientInfo.writeToParcel writes. */
final class ClientInfoCreator implements Parcelable.Creator<ClientInfo> {
    @Override
    public ClientInfo createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is absent from the parcel keeps these defaults: 0, null, a null parent and
        // an empty tag list.
        int uid = 0, pid = 0, version = 0;
        String packageName = null, attributionTag = null, serviceId = null;
        ClientInfo parent = null;
        List tags = new ArrayList();
        // Fields can come in any order, and each header carries the field id and its size. Unknown
        // ids are skipped by size, so extra fields do not break the read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: uid = SafeParcelReader.readInt(parcel, header); break;
                case 2: pid = SafeParcelReader.readInt(parcel, header); break;
                case 3: packageName = SafeParcelReader.createString(parcel, header); break;
                case 4: attributionTag = SafeParcelReader.createString(parcel, header); break;
                case 5: version = SafeParcelReader.readInt(parcel, header); break;
                case 6: serviceId = SafeParcelReader.createString(parcel, header); break;
                case 7: parent = SafeParcelReader.createParcelable(parcel, header, ClientInfo.CREATOR); break;
                case 8: SafeParcelReader.readList(parcel, header, tags, getClass().getClassLoader()); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when reading ended anywhere other than the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field ids: serviceId (field 6) comes before
        // version (field 5).
        return new ClientInfo(uid, pid, packageName, attributionTag, serviceId, version, tags, parent);
    }

    @Override
    public ClientInfo[] newArray(int size) {
        return new ClientInfo[size];
    }
}
