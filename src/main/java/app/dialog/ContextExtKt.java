/*
 * Static Context helpers that check the app's own package name and which installer package
 * installed it, map numeric permission codes to permission names and check them, and read dark
 * mode, thread and SDK level. They also show toasts through a chain of overloads: a resource id is
 * turned into text, and the text overload shows the toast directly on the main thread or posts it
 * to a main-looper Handler. The $default variants fill in LENGTH_SHORT when bit 2 of their mask is
 * set.
 */
package app.dialog;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.units.AppConstants;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextExtKt {

    /**
     * Check if current app is same or has been duplicated.
     *
     * @return true if current app is same.
     */
    public static final boolean isCurrentApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Reads the package from the application context, so any Context of the same app gives the
        // same answer; true only on an exact match with the fixed package name.
        return context.getApplicationContext().getPackageName().equals("e.sk.unitconverter");
    }

    /**
     * Check which market app downloaded from.
     *
     * @return int value of store market.
     */
    public static final int getInstallerStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The installer is looked up for the fixed package name, not for the context's own package
        // name.
        String packageName = getInstallerPackage(context, "e.sk.unitconverter");
        // areEqual is null-safe, so a null installer matches neither name and yields the third
        // mode; the first name gives the first mode and the second name gives the second.
        return Intrinsics.areEqual("com.android.vending", packageName) ? AppConstants.ViewMode.instance.getFirstMode() : Intrinsics.areEqual("com.amazon.venezia", packageName) ? AppConstants.ViewMode.instance.getSecondMode() : AppConstants.ViewMode.instance.getThirdMode();
    }

    /**
     * Get the package name of the installer for the given application package.
     *
     * @return installer package name, or null if it can't be read.
     */
    public static final String getInstallerPackage(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "packageName");
        try {
            Result.Companion companion = Result.Companion;
            // API 30 and up use InstallSourceInfo, since getInstallerPackageName is deprecated
            // there; lower levels call it directly.
            if (Build.VERSION.SDK_INT >= 30) {
                return context.getPackageManager().getInstallSourceInfo(str).getInstallingPackageName();
            }
            return context.getPackageManager().getInstallerPackageName(str);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
            return null;
        }
    }

    /**
     * Function to get permission name
     *
     * @param code permission code
     * @return permission string
     */
    public static final String getPermissionName(Context context, int code) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String permission;
        // Codes map one-to-one to permission names; 13 and any value outside 1 to 16 have no case
        // and get the empty string from the default branch.
        switch (code) {
            case 1: {
                permission = "android.permission.READ_EXTERNAL_STORAGE";
            }break;
            case 2: {
                permission = "android.permission.WRITE_EXTERNAL_STORAGE";
            }break;
            case 3: {
                permission = "android.permission.CAMERA";
            }break;
            case 4: {
                permission = "android.permission.RECORD_AUDIO";
            }break;
            case 5: {
                permission = "android.permission.READ_CONTACTS";
            }break;
            case 6: {
                permission = "android.permission.WRITE_CONTACTS";
            }break;
            case 7: {
                permission = "android.permission.READ_CALENDAR";
            }break;
            case 8: {
                permission = "android.permission.WRITE_CALENDAR";
            }break;
            case 9: {
                permission = "android.permission.CALL_PHONE";
            }break;
            case 10: {
                permission = "android.permission.READ_CALL_LOG";
            }break;
            case 11: {
                permission = "android.permission.WRITE_CALL_LOG";
            }break;
            case 12: {
                permission = "android.permission.GET_ACCOUNTS";
            }break;
            case 14: {
                permission = "android.permission.POST_NOTIFICATIONS";
            }break;
            case 15: {
                permission = "android.permission.ACCESS_FINE_LOCATION";
            }break;
            case 16: {
                permission = "android.permission.ACCESS_COARSE_LOCATION";
            }break;
            default: {
                permission = "";
            }break;
        }
        return permission;
    }

    /**
     * Function to check permission
     *
     * @return true or false
     */
    public static final boolean isPermissionGranted(Context context, int code) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The code goes through getPermissionName before the platform check, so only codes with a
        // case there name a real permission.
        return ContextCompat.checkSelfPermission(context, getPermissionName(context, code)) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Function to check whether current mode is dark or light
     *
     * @return true if dark mode.
     */
    public static final boolean isDarkMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // uiMode packs several flags, and masking with UI_MODE_NIGHT_MASK (0x30) keeps only the
        // night bits; for example, 0x21 masks to 0x20, which equals UI_MODE_NIGHT_YES.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Is main thread
     *
     * @return true if main thread.
     */
    public static final boolean isMainThread() {
        // myLooper returns null on a thread without a Looper, and areEqual then gives false.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }

    /**
     * @return true if Android is S version and higher
     */
    public static final boolean isAndroidS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static final int getColorCompat(Context context, int colorRes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Shows Toast
     *
     * @param message id.
     * @param length toast duration.
     */
    public static final void showToast(Context context, int message, int length) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        String text = context.getString(message);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        showToast(context, text, length);
    }

    /**
     * Show Toast
     *
     * @param message text.
     * @param length toast duration.
     */
    public static final void showToast(Context context, String message, int length) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "msg");
        try {
            // Off the main thread the toast is posted to the main looper and shown later by
            // toastOnMainThread, so this method can return before the toast appears.
            if (isMainThread()) {
                Toast.makeText(context.getApplicationContext(), message, length).show();
            } else {
                new Handler(Looper.getMainLooper()).post(() -> toastOnMainThread(context, message, length));
            }
        } catch (Exception ignored) {}
    }

    public static void showToast$default(Context context, int message, int length, int mask, Object obj) {
        // Bit 2 of the mask marks the length as omitted; it then defaults to LENGTH_SHORT.
        if ((mask & 2) != 0) {
            length = Toast.LENGTH_SHORT;
        }
        showToast(context, message, length);
    }

    /**
     * Text counterpart of the overload above; ActivityExtKt.openPlayStore calls it with length 0
     * and mask 2, so its toast is LENGTH_SHORT.
     */
    public static void showToast$default(Context context, String message, int length, int mask, Object obj) {
        if ((mask & 2) != 0) {
            length = Toast.LENGTH_SHORT;
        }
        showToast(context, message, length);
    }

    /**
     * Body of the lambda that showToast posts; it runs on the main thread and repeats the
     * direct-show path with the captured context, text and length.
     */
    private static final void toastOnMainThread(Context context, String message, int length) {
        Intrinsics.checkNotNullParameter(context, "$this_toast");
        Intrinsics.checkNotNullParameter(message, "$msg");
        Toast.makeText(context.getApplicationContext(), message, length).show();
    }
}
