/*
 * Gives activities a stored locale and night mode, handling of one permission request's result,
 * and navigation helpers. attachBaseContext wraps the base context in a locale taken from the
 * lazily resolved PreferenceStore, and onCreate then applies the ThemePreferences night mode.
 * onRequestPermissionsResult reports the outcome for request code 100 to an optional callback as
 * 1, 0 or -1. Navigation either clears the whole task and finishes this activity, or only clears
 * activities above the target; startScreen, openScreen, launchIntent and launchActivity forward to
 * those.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.ConfigurationCompat;

import app.core.LocaleContextWrapper;
import app.core.ThemePreferences;
import app.dialog.DialogExtensionKt;
import app.resources.StringResources;
import app.units.AppConstants;
import app.units.PreferenceStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The only request code onRequestPermissionsResult acts on; results for other codes just pass
     * to super.
     */
    private final int permissionRequestCode= 100;
    private boolean permissionRequestPending;
    /**
     * Receives the outcome as an Integer; every call site checks it for null, so with no callback
     * set the outcome is simply not reported.
     */
    private Function1<Object,Unit>  permissionCallback;
    /**
     * Resolved from this activity's Koin scope on the first getValue, which happens in
     * attachBaseContext; SYNCHRONIZED makes concurrent first reads share one instance.
     */
    private final Lazy sessionManager =LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        public Object invoke(){
            return AndroidKoinScopeExtKt.getKoinScope(BaseActivity.this).get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        }
    });
    private  PreferenceStore getSessionManager() {
        return (PreferenceStore) sessionManager.getValue();
    }
    /**
     * setDefaultNightMode changes the app-wide default and applyDayNight then applies it to this
     * activity's delegate; for example a stored 1 selects MODE_NIGHT_YES.
     */
    private  void applyNightMode() {
        int nightMode = new ThemePreferences(this).getTheme();
        // Stored values 0, 1 and 2 each pick a different mode and then call getDelegate().applyDayNight(); any other
        // value changes nothing.
        if(nightMode!=0) {
            if (nightMode == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                getDelegate().applyDayNight();
            } else if (nightMode == 2) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                getDelegate().applyDayNight();
            }
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getDelegate().applyDayNight();
        }
    }
    /**
     * setFlags overwrites the caller's own flags; NEW_TASK with CLEAR_TASK empties the existing
     * task so the target becomes its root, and finish also ends this activity.
     */
    public final void restartWithIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    /**
     * Same task-clearing restart as restartWithIntent, but for an explicit intent built from the
     * given class.
     */
    public final void restartWithClass(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "classType");
        Intent intent =new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    /**
     * Same settings launch as the fragment helper, using this activity's package name; exceptions
     * are caught and dropped.
     */
    public final void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, AppConstants.Companion.getRequestCode());
        } catch (Exception unused) {
        }
    }
    /**
     * Offers two choices: the positive button opens this app's settings page, the negative one
     * finishes this activity.
     */
    public final void showPermissionDeniedDialog() {
        String title =getString(StringResources.permission_denied_title);
        Intrinsics.checkNotNullExpressionValue(title , "getString(...)");
        String message=getString(StringResources.permission_denied_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String setting =getString(StringResources.open_settings);
        Intrinsics.checkNotNullExpressionValue(setting, "getString(...)");
        String cancel=getString(StringResources.cancel) ;
        Intrinsics.checkNotNullExpressionValue(cancel, "getString(...)");
        final class OpenSettingsAction extends Lambda implements Function0 {
            OpenSettingsAction() {
                super(0);
            }

            public final void a() {
                BaseActivity.this.openAppSettings();
            }

            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }
        final class FinishAction extends Lambda implements Function0 {
            FinishAction() {
                super(0);
            }

            public final void a() {
                BaseActivity.this.finish();
            }

            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }
        DialogExtensionKt.showTwoButtonDialog(this,
                title,
                message,
                setting,
                cancel,
                new OpenSettingsAction(),
                new FinishAction()
        );
    }
    /**
     * A stored language of "0" follows the first locale of the system configuration, read from
     * Resources.getSystem so this app's own locale is not fed back; any other value such as "fr"
     * becomes new Locale("fr"). A null base is passed through unwrapped.
     */
    protected void attachBaseContext(Context base) {
        Locale locale;
        if (base != null) {
            if(getSessionManager().getLanguage().equals("0")){
                locale=ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
            }else{
                locale=new Locale(getSessionManager().getLanguage());
            }
            Intrinsics.checkNotNull(locale);
            super.attachBaseContext(LocaleContextWrapper.Companion.wrap(base, locale));
        } else {
            super.attachBaseContext(base);
        }
    }
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applied on every creation, so a changed ThemePreferences value takes effect on the next
        // onCreate.
        applyNightMode();
    }
    /**
     * Only the first permission and its first result are read; an empty grantResults array reports
     * nothing. The pending flag is cleared for every request code.
     */
    public void  onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionRequestPending=false;
        if (requestCode == permissionRequestCode && !(grantResults.length == 0)) {
            // The callback gets 0 while a rationale can still be shown, otherwise -1 followed by the
            // settings dialog.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    Function1 callback = permissionCallback;
                    if (callback != null) {
                        callback.invoke(0);
                    }
                } else {
                    Function1 callback = permissionCallback;
                    if (callback != null) {
                        callback.invoke(-1);
                    }
                    showPermissionDeniedDialog();
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Function1 callback = permissionCallback;
                if (callback != null) {
                    callback.invoke(1);
                }
            }
        }
    }
    /**
     * With only CLEAR_TOP, an existing instance of the target in the task has the activities above
     * it removed; this activity is not finished unless it sits above that instance.
     */
    public final void startIntentClearTop(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    public final void  startClassClearTop(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "classType");
        Intent intent =new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Forwards to restartWithIntent; the three methods below likewise forward to restartWithClass,
     * startIntentClearTop and startClassClearTop.
     */
    public final void startScreen(Intent intent) {
        restartWithIntent(intent);
    }
    public final void openScreen(Class<?> cls) {
        restartWithClass(cls);
    }
    public final void launchIntent(Intent intent) {
        startIntentClearTop(intent);
    }
    public final void launchActivity(Class<?> cls) {
        startClassClearTop(cls);
    }
}
