package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.resources.StringResources;

import app.units.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityExtKt {

    /**
     * Function to set status bar background color
     *
     * @param activity app's activity
     * @param color color
     */
    public static final void setStatusBarColor(AppCompatActivity activity, int color) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Window window = activity.getWindow();
        // The window flags are changed before setStatusBarColor is called; keep this order.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // color is a resource id, resolved through ContextCompat.getColor against this activity.
        window.setStatusBarColor(ContextCompat.getColor(activity, color));
    }

    /**
     * Function to initialise toolbar with back button to navigate to previous screen
     *
     * @param toolbar Toolbar
     * @param tvTitle toolbar's TextView for title text
     * @param strTitle title string
     * @param barColor status bar color
     */
    public static final void initToolbarWithHomeUp(AppCompatActivity activity, Toolbar toolbar, AppCompatTextView tvTitle, String strTitle, int barColor) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(tvTitle, "tvTitle");
        Intrinsics.checkNotNullParameter(strTitle, "strTitle");
        // The toolbar must be installed first. getSupportActionBar can still return null, so the
        // calls below are guarded.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Only this argument differs from initToolbarNoHomeUp, which passes false.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The title goes to the supplied TextView, not to the action bar.
        tvTitle.setText(strTitle);
        setStatusBarColor(activity, barColor);
    }

    /**
     * Function to initialise toolbar without back button
     *
     * @param toolbar Toolbar
     * @param tvTitle toolbar's TextView for title text
     * @param strTitle title string
     * @param barColor status bar color
     */
    public static final void initToolbarNoHomeUp(AppCompatActivity activity, Toolbar toolbar, AppCompatTextView tvTitle, String strTitle, int barColor) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        Intrinsics.checkNotNullParameter(tvTitle, "tvTitle");
        Intrinsics.checkNotNullParameter(strTitle, "strTitle");
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        tvTitle.setText(strTitle);
        setStatusBarColor(activity, barColor);
    }

    /**
     * Open play store
     *
     * @param appPckNm package name of current app or from where we have to fetch app details.
     */
    public static final void openPlayStore(AppCompatActivity activity, String appPckNm) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(appPckNm, "appPckNm");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + "details?id=" + appPckNm));
            // NEW_TASK lets the target activity start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPckNm));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception webError) {
                // Both launches failed, so the error is logged under the activity's class name and
                // a toast is shown.
                String simpleName = activity.getClass().getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
                AppLogger.companion.logException(simpleName, webError);
                String message = activity.getString(StringResources.error_open_store);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // Mask 2 marks the length as omitted, so the default LENGTH_SHORT is used.
                ContextExtKt.showToast$default(activity, message, 0, 2, null);
            }
        }
    }
}
