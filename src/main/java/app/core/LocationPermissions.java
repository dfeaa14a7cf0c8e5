package app.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class LocationPermissions {

    public static final LocationPermissions Companion = new LocationPermissions();

    private LocationPermissions() {

    }

    public boolean hasPermission(Context context, String permission) {
        wa.m_2.f(context, "context");
        wa.m_2.f(permission, "permission");
        return androidx.core.content.a_2.a(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasLocationPermission(Context context) {
        wa.m_2.f(context, "context");
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
