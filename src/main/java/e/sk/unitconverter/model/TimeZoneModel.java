/*
 * Mutable holder of seven strings for one time zone entry: timeZoneId, timeZoneName, timeZone, and
 * the zoneDate, zoneTime, zoneAMPM and zoneFullDateTime texts. The constructor and every setter
 * pass their argument to Intrinsics.checkNotNullParameter before storing it. A null therefore
 * throws and leaves the field unchanged, and each getter returns a non-null string as long as
 * writes go through these methods.
 */
package e.sk.unitconverter.model;

import kotlin.jvm.internal.Intrinsics;

public final class TimeZoneModel {

    private String timeZone;

    private String timeZoneId;

    private String timeZoneName;

    private String zoneAMPM;

    private String zoneDate;

    private String zoneFullDateTime;

    private String zoneTime;

    /**
     * The parameters run id, name, zone, date, time, AMPM, full, which is not the order the fields
     * are declared in, so positional callers must follow this list. Checks run in parameter order,
     * so the first null argument is the one named in the exception, and no field has been assigned
     * at that point.
     */
    public TimeZoneModel(String timeZoneId, String timeZoneName, String timeZone, String zoneDate, String zoneTime, String zoneAMPM, String zoneFullDateTime) {
        Intrinsics.checkNotNullParameter(timeZoneId, "timeZoneId");
        Intrinsics.checkNotNullParameter(timeZoneName, "timeZoneName");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(zoneDate, "zoneDate");
        Intrinsics.checkNotNullParameter(zoneTime, "zoneTime");
        Intrinsics.checkNotNullParameter(zoneAMPM, "zoneAMPM");
        Intrinsics.checkNotNullParameter(zoneFullDateTime, "zoneFullDateTime");
        this.timeZoneId = timeZoneId;
        this.timeZoneName = timeZoneName;
        this.timeZone = timeZone;
        this.zoneDate = zoneDate;
        this.zoneTime = zoneTime;
        this.zoneAMPM = zoneAMPM;
        this.zoneFullDateTime = zoneFullDateTime;
    }

    /**
     * Each getter returns the stored reference as is, with no formatting.
     */
    public final String getTimeZone() {
        return this.timeZone;
    }

    public final String getTimeZoneId() {
        return this.timeZoneId;
    }

    public final String getTimeZoneName() {
        return this.timeZoneName;
    }

    public final String getZoneAMPM() {
        return this.zoneAMPM;
    }

    public final String getZoneDate() {
        return this.zoneDate;
    }

    public final String getZoneFullDateTime() {
        return this.zoneFullDateTime;
    }

    public final String getZoneTime() {
        return this.zoneTime;
    }

    /**
     * Setters check under the placeholder name "<set-?>", so a null passed here is reported under
     * that placeholder rather than the property name.
     */
    public final void setTimeZone(String timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "<set-?>");
        this.timeZone = timeZone;
    }

    public final void setTimeZoneId(String timeZoneId) {
        Intrinsics.checkNotNullParameter(timeZoneId, "<set-?>");
        this.timeZoneId = timeZoneId;
    }

    public final void setTimeZoneName(String timeZoneName) {
        Intrinsics.checkNotNullParameter(timeZoneName, "<set-?>");
        this.timeZoneName = timeZoneName;
    }

    public final void setZoneAMPM(String zoneAMPM) {
        Intrinsics.checkNotNullParameter(zoneAMPM, "<set-?>");
        this.zoneAMPM = zoneAMPM;
    }

    public final void setZoneDate(String zoneDate) {
        Intrinsics.checkNotNullParameter(zoneDate, "<set-?>");
        this.zoneDate = zoneDate;
    }

    public final void setZoneFullDateTime(String zoneFullDateTime) {
        Intrinsics.checkNotNullParameter(zoneFullDateTime, "<set-?>");
        this.zoneFullDateTime = zoneFullDateTime;
    }

    public final void setZoneTime(String zoneTime) {
        Intrinsics.checkNotNullParameter(zoneTime, "<set-?>");
        this.zoneTime = zoneTime;
    }
}
