/*
 * Immutable, parcelable description of a client: uid, pid, package name, optional attribution tag
 * and service id, a version, a tag list and an optional parent ClientInfo, so entries can chain.
 * Values are set once in the constructor, and writeToParcel writes them as numbered safe-parcel
 * fields for CREATOR to read back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class ClientInfo extends AbstractSafeParcelable {
    private final int uid;
    private final int pid;
    private final String packageName;
    private final String attributionTag;
    private final String serviceId;
    private final int version;
    private final List tags;
    private final ClientInfo parent;

    public static final Parcelable.Creator<ClientInfo> CREATOR = new ClientInfoCreator();
    static {
        Process.myUid();
        Process.myPid();
    }

    ClientInfo(int uid, int pid, String packageName, String attributionTag, String serviceId, int version, List tags, ClientInfo parent) {
        this.uid = uid;
        this.pid = pid;
        this.packageName = packageName;
        this.attributionTag = attributionTag;
        this.serviceId = serviceId;
        this.version = version;
        // copyOf takes a snapshot, so later changes to the caller's list do not show here; it
        // throws on a null list or null elements.
        this.tags = ImmutableList.copyOf(tags);
        this.parent = parent;
    }

    @Override
    public final boolean equals(final Object v) {
        if (v instanceof ClientInfo) {
            final ClientInfo clientRequest = (ClientInfo) v;
            // packageName is compared with equals, so it must be non-null; the nullable fields use
            // the null-safe Objects.equal, and the parent comparison recurses up the chain.
            return uid == clientRequest.uid && pid == clientRequest.pid && version == clientRequest.version && packageName.equals(clientRequest.packageName) && Objects.equal(attributionTag, clientRequest.attributionTag) && Objects.equal(serviceId, clientRequest.serviceId) && Objects.equal(parent, clientRequest.parent) && tags.equals(clientRequest.tags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a subset of the fields that equals compares, so equal objects always get equal
        // hashes.
        return Arrays.hashCode(new Object[]{uid, packageName, attributionTag, serviceId});
    }

    @Override
    public final String toString() {
        int capacity = this.packageName.length() + 18;
        final String attributionTag = this.attributionTag;
        if (attributionTag != null) {
            capacity += attributionTag.length();
        }
        final StringBuilder sb = new StringBuilder(capacity);
        sb.append(this.uid);
        sb.append("/");
        sb.append(this.packageName);
        if (this.attributionTag != null) {
            sb.append("[");
            // A tag that starts with the package name is cut to its suffix; for example, uid
            // 10123, package a.b and tag a.b.sync print as 10123/a.b[.sync].
            if (this.attributionTag.startsWith(this.packageName)) {
                sb.append(this.attributionTag, this.packageName.length(), this.attributionTag.length());
            } else {
                sb.append(this.attributionTag);
            }
            sb.append("]");
        }
        if (this.serviceId != null) {
            sb.append("/");
            sb.append(Integer.toHexString(this.serviceId.hashCode()));
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int i) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, uid);
        SafeParcelWriter.writeInt(parcel, 2, pid);
        SafeParcelWriter.writeString(parcel, 3, packageName, false);
        // With the last argument false, a null string writes no field at all.
        SafeParcelWriter.writeString(parcel, 4, attributionTag, false);
        // The reader matches on field ids, and version takes id 5 before serviceId at 6, unlike
        // the constructor order.
        SafeParcelWriter.writeInt(parcel, 5, version);
        SafeParcelWriter.writeString(parcel, 6, serviceId, false);
        SafeParcelWriter.writeParcelable(parcel, 7, parent, i, false);
        SafeParcelWriter.writeList(parcel, 8, tags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
