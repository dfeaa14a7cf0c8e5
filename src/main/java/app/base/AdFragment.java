/*
 * Gives fragments shared helpers for a banner ad, a permission-denied dialog and the app's system
 * settings page. loadBannerAd asks FormatUtils.canShowAds with the preference store and consent
 * manager, then configures and loads the AdView and reveals its container from the load callback.
 * showSettingsDialog resolves four resource strings and passes two Function0 actions to
 * DialogExtensionKt.showTwoButtonDialog: the first reaches the private openAppSettings through the
 * static launchAppSettings, the second finishes the host activity. The requireContext,
 * requireActivity and getString calls mean these helpers need the fragment attached.
 */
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AdFragment extends Fragment {
    /**
     * Targets this app's details page through a "package" URI built from the context's package
     * name, and starts it for a result under the shared request code from AppConstants; any
     * exception thrown along the way is caught and dropped, so the call then returns having opened
     * nothing.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
            startActivityForResult(intent, AppConstants.Companion.getRequestCode());
        } catch (Exception unused) {
        }
    }
    public final void startIntentClearTop(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // setFlags replaces any flags already on the caller's intent before startActivity starts it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    public final void showSettingsDialog() {
        Context context =requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String title=getString(StringResources.permission_denied_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        String message = getString(StringResources.permission_denied_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        String setting=getString(StringResources.open_settings);
        Intrinsics.checkNotNullExpressionValue(setting, "getString(...)");
        String cancel =getString(StringResources.cancel);
        Intrinsics.checkNotNullExpressionValue(cancel, "getString(...)");
        // Adapts the positive-button action to Kotlin's Function0; invoke runs it and returns
        // Unit.INSTANCE, the value Kotlin expects from a Unit-returning lambda.
        final class LaunchSettingsAction extends Lambda implements Function0 {
            LaunchSettingsAction() {
                super(0);
            }

            public final void a() {
                AdFragment.launchAppSettings(AdFragment.this);
            }

            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }
        final class FinishActivityAction extends Lambda implements Function0 {
            FinishActivityAction() {
                super(0);
            }

            public final void a() {
                // The negative button calls finish() on the result of requireActivity().
                AdFragment.this.requireActivity().finish();
            }

            public Object invoke() {
                a();
                return Unit.INSTANCE;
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
    /**
     * When canShowAds is false the method returns without touching the AdView or the container, so
     * the container keeps whatever visibility it already had.
     */
    public final void loadBannerAd(AdView mAdView, AdSize adSize,
                                   FrameLayout adContainerIncBanner,
                                   PreferenceStore sessionManager, ConsentManager googleMobileAdsConsentManager) {
        Intrinsics.checkNotNullParameter(mAdView, "mAdView");
        Intrinsics.checkNotNullParameter(adSize, "adSize");
        Intrinsics.checkNotNullParameter(adContainerIncBanner, "adContainerIncBanner");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "googleMobileAdsConsentManager");
        if (FormatUtils.Companion.canShowAds(sessionManager, googleMobileAdsConsentManager)) {
            // The ad unit ID and size are set before loadAd, as the ads library requires.
            mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            mAdView.setAdSize(adSize);
            AdRequest adRequest =new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
            mAdView.loadAd(adRequest);
            // Only onAdLoaded is overridden, so a failed load leaves the container's visibility
            // unchanged.
            mAdView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // The container becomes visible only when the listener's onAdLoaded callback runs, not
                    // when loading starts.
                    adContainerIncBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * Takes the fragment as an argument so the local LaunchSettingsAction can reach the private
     * openAppSettings.
     */
    public static final void launchAppSettings(AdFragment adFragment) {
        adFragment.openAppSettings();
    }
}
