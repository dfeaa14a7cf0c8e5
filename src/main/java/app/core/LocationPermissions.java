/*
 * Checks runtime permission grants through ContextCompat. hasLocationPermission is true only when
 * both fine and coarse location are granted, so a user who allowed only approximate location gets
 * false.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class LocationPermissions {

    public static final LocationPermissions Companion = new LocationPermissions();

    private LocationPermissions() {

    }

    public boolean hasPermission(Context context, String permission) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permission, "permission");
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasLocationPermission(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
