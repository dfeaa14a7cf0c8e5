/*
 * Sets up the process at startup (date-time library, Koin modules, Firebase and crash reporting)
 * and shows an app open ad when the process comes to the foreground. Activity start callbacks
 * record the activity on screen, and process ON_START asks the nested ad manager to show an ad in
 * it. The manager holds at most one loaded ad, treats it as usable for four hours, and requests
 * another after a dismissal, a failed show, or a show attempt with nothing ready, if consent
 * allows. Its showing flag blocks a second show and keeps the ad's own activity from being
 * recorded.
 */
package e.sk.unitconverter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.ConsentManager;
import app.di.AppModule;
import app.di.NetworkModule;
import app.di.ViewModelModule;
import app.resources.StringResources;
import app.units.FormatUtils;
import app.units.PreferenceStore;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import net.danlew.android.joda.JodaTimeAndroid;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.logger.Level;

public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private AppOpenAdManager appOpenAdManager;
    /**
     * Last activity started while no ad was showing, used as the host for foreground ads; null
     * until the first activity starts.
     */
    private Activity currentActivity;

    {
        // Instance initializer runs during construction, so vector support from resources is
        // enabled before onCreate runs.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);

        // setup koin ----------------
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidLogger(koin, Level.INFO);
            KoinExtKt.androidContext(koin, this);
            koin.modules(CollectionsKt.listOf(AppModule.INSTANCE.getAppModule(),
                            NetworkModule.getModule(),
                            ViewModelModule.getModule())
            );
            return Unit.INSTANCE;
        });

        // register current activity listener
        registerActivityLifecycleCallbacks(this);

        // observe process lifecycle
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);

        // Created inside onCreate, which finishes before any activity starts, so onActivityStarted
        // finds the manager already set.
        appOpenAdManager = new AppOpenAdManager();
        FirebaseApp.initializeApp(getApplicationContext());
        // Crash collection is switched on only when FormatUtils does not report it disabled;
        // otherwise the setting is left as it is.
        if (!FormatUtils.Companion.isDisabled())
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * Runs on process ON_START and does nothing while no activity has been recorded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if (currentActivity != null)
            appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    /**
     * The remaining lifecycle callbacks are required by the interface and do no work.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityStarted(Activity activity) {
        // Only update currentActivity while no ad is showing, so it is never the ad's own activity.
        if (!appOpenAdManager.isShowingAd())
            currentActivity = activity;
    }
    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}


    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface OnShowAdCompleteListener {
        void onComplete();
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    final class AppOpenAdManager {
        /**
         * True from a load request until its success or failure callback, so overlapping requests
         * are not made.
         */
        private boolean isLoadingAd;
        private boolean isShowingAd;
        /**
         * The loaded ad, or null when none has loaded or the last one was dismissed or failed to
         * show.
         */
        private AppOpenAd appOpenAd;
        /**
         * Wall-clock milliseconds of the last successful load; it only matters while appOpenAd is
         * non-null.
         */
        private long loadTime;
        /**
         * Set by loadAd and null until the first load, so the show-ads check in showAdWithCallback
         * is skipped until then.
         */
        private PreferenceStore prefsStore;
        private ConsentManager adConfig;

        public AppOpenAdManager() {
            // Uses the outer application's context, so the manager must be built after the
            // application is attached, as onCreate does.
            adConfig = ConsentManager.Companion.getInstance(getApplicationContext());
        }

        /** Returns whether an ad is available. */
        private boolean isAdAvailable() {
            // Check if ad exists and can be shown.
            return (appOpenAd != null) && wasLoadedWithin(4);
        }

        /** Utility method to check if ad was loaded within n hours. */
        private boolean wasLoadedWithin(long numHours) {
            // Example: 4 hours gives 4 × 3,600,000 = 14,400,000 ms, so an ad loaded 3 hours ago
            // (diff 10,800,000) passes and one loaded 5 hours ago (18,000,000) fails.
            final long maxTimeMilliseconds = numHours * 3600000L;
            long now = new Date().getTime();
            final long diff = now - loadTime;
            return (diff < maxTimeMilliseconds);
        }

        public boolean isShowingAd() {
            return this.isShowingAd;
        }

        /**
         * Request an ad.
         */
        public void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.

            final Resources res = context.getResources();
            // The preference file name is the resource prefix plus "Pref", and a new
            // PreferenceStore is built on every call, so later show checks read these preferences.
            final String prefName = res.getString(StringResources.PREFS_NAME_PREFIX) + "Pref";
            final SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

            Objects.requireNonNull(prefs);
            prefsStore = new PreferenceStore(prefs);

            // No request is made while one is in flight or an unexpired ad is held; an expired ad
            // does not block a new load.
            if (!isLoadingAd && !isAdAvailable()) {
                isLoadingAd = true;
                final AdRequest request = new AdRequest.Builder().build();
                final String adId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                AppOpenAd.load(context, adId,
                        request, new AppOpenAd.AppOpenAdLoadCallback() {
                            // Clearing the flag lets the next load request go ahead; any ad held
                            // before is left as it was.
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error.
                                isLoadingAd = false;
                            }

                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                // Stores the load time with the ad so isAdAvailable can expire it
                                // after four hours.
                                appOpenAd = ad;
                                isLoadingAd = false;
                                loadTime = (new Date()).getTime();
                            }
                        }
                );
            }
        }

        public void setShowingAd(boolean showingAd) {
            isShowingAd = showingAd;
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        public final void showAdIfAvailable(Activity activity) {
            // Delegates with a do-nothing listener for callers that need no completion notice.
            showAdWithCallback(activity, new EmptyAdCompleteListener());
        }

        /**
         * Shows the ad if one isn't already showing.
         */
        public final void showAdWithCallback(Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd)
                return;

            // The show-ads gate only applies once loadAd has created prefsStore, so before the
            // first load this check is skipped.
            if (prefsStore != null && !FormatUtils.Companion.shouldShowAds(prefsStore, adConfig))
                return;

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                // The listener is told of completion at once, before the load starts, since no ad
                // will appear on this call.
                onShowAdCompleteListener.onComplete();
                if (adConfig.canRequestAds())
                    loadAd(activity);
                return;
            }

            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                // The flag is cleared before the listener runs so that a show
                                // requested from the listener is not refused as already showing.
                                setShowingAd(false);
                                onShowAdCompleteListener.onComplete();
                                if (adConfig.canRequestAds())
                                    loadAd(activity);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show is handled like a dismissal, so it does not leave
                                // isShowingAd set or keep the unusable ad.
                                appOpenAd = null;
                                setShowingAd(false);
                                onShowAdCompleteListener.onComplete();
                                if (adConfig.canRequestAds())
                                    loadAd(activity);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {}

                        }
                );
            }

            // Set before show so that onActivityStarted ignores the ad's own activity and repeated
            // foreground events return early.
            isShowingAd = true;
            AppOpenAd ad = appOpenAd;
            if (ad != null)
                ad.show(activity);
        }

    }
}
