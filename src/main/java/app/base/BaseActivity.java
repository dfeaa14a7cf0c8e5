package app.base;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.core.LocaleContextWrapper;
import app.core.ThemeStorage;
import app.dialog.DialogExtensionKt;
import app.resources.StringResources;
import app.units.AppConstants;
import app.units.PreferenceStore;

import ia.Lazy;
import ia.LazyKt;
import ia.LazyThreadSafetyMode;
import ia.Unit;

import java.util.Locale;

import va.Function0;
import va.Function1;

import wa.Intrinsics;
import wa.Lambda;
import wa.Reflection;

/**
 * Activity base that applies the stored locale and night mode, restarts activities and routes the
 * first permission result to permissionCallback.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final int permissionRequestCode= 100;
    private boolean permissionRequestPending;
    private Function1<Object,Unit>  permissionCallback;
    /**
     * Resolved once on first access under a lock; attachBaseContext reads it before onCreate runs.
     */
    private final Lazy sessionManager =LazyKt.a(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
        public Object invoke(){
            nc.a_2 qualifier =null;
            Function0 function0 =null;
            ComponentCallbacks componentCallbacks = BaseActivity.this;
            return yb.a_2.a(componentCallbacks).g(Reflection.b(PreferenceStore.class), qualifier, function0);
        }
    });
    private  PreferenceStore getSessionManager() {
        return (PreferenceStore) sessionManager.getValue();
    }
    private  void applyNightMode() {
        int nightMode = new ThemeStorage(this).getNightMode();
        // Stored values 0, 1 and 2 each pick a different mode and then call i0().f(); any other
        // value changes nothing.
        if(nightMode!=0) {
            if (nightMode == 1) {
                AppCompatDelegate.N(2);
                i0().f();
            } else if (nightMode == 2) {
                AppCompatDelegate.N(-1);
                i0().f();
            }
        }else{
            AppCompatDelegate.N(1);
            i0().f();
        }
    }
    public final void restartWithIntent(Intent intent) {
        Intrinsics.f(intent, "intent");
        // setFlags replaces any flags already on the caller's intent, and this activity finishes
        // right after the start.
        intent.setFlags(335577088);
        startActivity(intent);
        finish();
    }
    /**
     * Same as restartWithIntent, with the intent built from the class.
     */
    public final void restartWithClass(Class<?> cls) {
        Intrinsics.f(cls, "classType");
        Intent intent =new Intent(this, cls);
        intent.setFlags(335577088);
        startActivity(intent);
        finish();
    }
    public final void openAppSettings() {
        // Any failure to build or launch the intent is swallowed, so the call may silently do
        // nothing.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, AppConstants.Companion.getRequestCode());
        } catch (Exception unused) {
        }
    }
    public final void showPermissionDeniedDialog() {
        String title =getString(StringResources.permission_denied_title);
        Intrinsics.e(title , "getString(...)");
        String message=getString(StringResources.permission_denied_message);
        Intrinsics.e(message, "getString(...)");
        String setting =getString(StringResources.open_settings);
        Intrinsics.e(setting, "getString(...)");
        String cancel=getString(StringResources.cancel) ;
        Intrinsics.e(cancel, "getString(...)");
        final class OpenSettingsAction extends Lambda implements Function0 {
            OpenSettingsAction() {
                super(0);
            }

            public final void a() {
                BaseActivity.this.openAppSettings();
            }

            public Object invoke() {
                a();
                return Unit.a;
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
                return Unit.a;
            }
        }
        BaseActivity mContext =this;
        // The positive button opens app settings and the negative button finishes this activity.
        DialogExtensionKt.showTwoButtonDialog(mContext,
                title,
                message,
                setting,
                cancel,
                new OpenSettingsAction(),
                new FinishAction()
        );
    }
    protected void attachBaseContext(Context base) {
        Locale locale;
        if (base != null) {
            // Language "0" means the device default locale; any other stored value is used as the
            // language code.
            if(getSessionManager().getLanguage().equals("0")){
                locale=Locale.getDefault();
            }else{
                locale=new Locale(getSessionManager().getLanguage());
            }
            LocaleContextWrapper.LocaleContextFactory localeContextFactory = LocaleContextWrapper.Companion;
            Intrinsics.c(locale);
            super.attachBaseContext(localeContextFactory.wrap(base, locale));
        } else {
            super.attachBaseContext(base);
        }
    }
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applied on every creation, so a changed ThemeStorage value takes effect on the next
        // onCreate.
        applyNightMode();
    }
    public void  onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.f(permissions, "permissions");
        Intrinsics.f(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared for every result, even another request code or an empty result.
        permissionRequestPending=false;
        // An empty array means the request was interrupted, and only the first permission's result
        // is read.
        if (requestCode == permissionRequestCode && !(grantResults.length == 0)) {
            // -1 is PERMISSION_DENIED. The callback gets 0 while a rationale can still be shown,
            // otherwise -1 followed by the settings dialog.
            if (grantResults[0] == -1) {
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
            } else if (grantResults[0] == 0) {
                Function1 callback = permissionCallback;
                if (callback != null) {
                    callback.invoke(1);
                }
            }
        }
    }
    public final void startIntentClearTop(Intent intent) {
        Intrinsics.f(intent, "intent");
        // setFlags replaces the caller's existing flags, and this activity is not finished.
        intent.setFlags(4194304);
        startActivity(intent);
    }
    public final void  startClassClearTop(Class<?> cls) {
        Intrinsics.f(cls, "classType");
        Intent intent =new Intent(this, cls);
        intent.setFlags(4194304);
        startActivity(intent);
    }
}
