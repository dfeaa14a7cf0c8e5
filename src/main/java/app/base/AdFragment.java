package app.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.core.ConsentManager;
import app.dialog.DialogExtensionKt;
import app.resources.StringResources;
import app.units.AppConstants;
import app.units.FormatUtils;
import app.units.PreferenceStore;

import com.google.android.gms.ads.AdView;

import ia.Unit;

import va.Function0;

import wa.Intrinsics;
import wa.Lambda;

import z3.AdListener;
import z3.AdRequest;
import z3.AdSize;

/**
 * Fragment base with a banner loader and a permission-denied dialog that either opens settings or
 * finishes the activity.
 */
public abstract class AdFragment extends Fragment {
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Any exception while building or launching the intent is swallowed, so nothing
            // happens on failure.
            intent.setData(Uri.fromParts("package", Z1().getPackageName(), null));
            startActivityForResult(intent, AppConstants.Companion.getRequestCode());
        } catch (Exception unused) {
        }
    }
    public final void startIntentClearTop(Intent intent) {
        Intrinsics.f(intent, "intent");
        // setFlags replaces any flags already on the caller's intent before p2 starts it.
        intent.setFlags(4194304);
        p2(intent);
    }
    public final void showSettingsDialog() {
        Context context =Z1();
        Intrinsics.e(context, "requireContext(...)");
        String title=t0(StringResources.permission_denied_title);
        Intrinsics.e(title, "getString(...)");
        String message = t0(StringResources.permission_denied_message);
        Intrinsics.e(message, "getString(...)");
        String setting=t0(StringResources.open_settings);
        Intrinsics.e(setting, "getString(...)");
        String cancel =t0(StringResources.cancel);
        Intrinsics.e(cancel, "getString(...)");
        final class LaunchSettingsAction extends Lambda implements Function0 {
            LaunchSettingsAction() {
                super(0);
            }

            public final void a() {
                // Goes through the static helper to reach the private openAppSettings.
                AdFragment.launchAppSettings(AdFragment.this);
            }

            public Object invoke() {
                a();
                return Unit.a;
            }
        }
        final class FinishActivityAction extends Lambda implements Function0 {
            FinishActivityAction() {
                super(0);
            }

            public final void a() {
                // The negative button calls finish() on the result of X1().
                AdFragment.this.X1().finish();
            }

            public Object invoke() {
                a();
                return Unit.a;
            }
        }
        DialogExtensionKt.showTwoButtonDialog(context,
                title,
                message,
                setting,
                cancel,
                new LaunchSettingsAction(),
                new FinishActivityAction()
        );
    }
    public final void loadBannerAd(AdView mAdView, AdSize adSize,
                                   FrameLayout adContainerIncBanner,
                                   PreferenceStore sessionManager, ConsentManager googleMobileAdsConsentManager) {
        Intrinsics.f(mAdView, "mAdView");
        Intrinsics.f(adSize, "adSize");
        Intrinsics.f(adContainerIncBanner, "adContainerIncBanner");
        Intrinsics.f(sessionManager, "sessionManager");
        Intrinsics.f(googleMobileAdsConsentManager, "googleMobileAdsConsentManager");
        // When canShowAds is false nothing is loaded and the container keeps its current
        // visibility.
        if (FormatUtils.Companion.canShowAds(sessionManager, googleMobileAdsConsentManager)) {
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mAdView.setAdSize(adSize);
            AdRequest adRequest =new AdRequest.a_2().c();
            Intrinsics.e(adRequest, "build(...)");
            mAdView.b(adRequest);
            mAdView.setAdListener(new AdListener() {
                public void m() {
                    // The container becomes visible only when the listener's m callback runs, not
                    // when loading starts.
                    adContainerIncBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Static bridge so the local action class can call the private openAppSettings.
     */
    public static final void launchAppSettings(AdFragment adFragment) {
        adFragment.openAppSettings();
    }
}
