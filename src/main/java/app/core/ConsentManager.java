/*
 * Wraps the User Messaging Platform consent flow behind one process-wide instance.
 * getInstance(Context) creates the manager on the first call, using double-checked locking over a
 * volatile field, and every later call returns that same object whatever context it passes.
 * requestConsent first refreshes the consent information. On success it loads the consent form and
 * shows it if the platform requires one; on failure it skips the form. Either path ends in one
 * call to the listener with any FormError. canRequestAds reads the consent state that this flow
 * keeps up to date.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {

    /**
     * Volatile, so a thread that sees a non-null instance outside the lock also sees a fully
     * constructed manager.
     */
    private static volatile ConsentManager instance;
    private final ConsentInformation consentInformation;

    public interface ConsentGatheringListener {

        void onCompleted(FormError formError);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {

        }

        /**
         * The unlocked first check avoids taking the lock once the instance exists. The second
         * check inside the lock stops two threads that both saw null from each creating a manager.
         * Only the context from the very first call is ever used.
         */
        public ConsentManager getInstance(Context context) {
            ConsentManager result = ConsentManager.getInstance();
            if (result == null) {
                synchronized (this) {
                    result = ConsentManager.getInstance();
                    if (result == null) {
                        result = new ConsentManager(context);
                        ConsentManager.setInstance(result);
                    }
                }
            }
            return result;
        }
    }

    public static ConsentManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static ConsentManager getInstance() {
        return instance;
    }

    public static void setInstance(ConsentManager instance) {
        ConsentManager.instance = instance;
    }

    private ConsentManager(Context context) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }

    public void requestConsent(Activity activity, ConsentGatheringListener onConsentGatheringCompleteListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onConsentGatheringCompleteListener, "onConsentGatheringCompleteListener");
        // The debug settings carry no test devices or geography, so the request behaves like a
        // normal one.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
        // The success callback continues to the form step, while the failure callback reports the
        // update error straight to the listener, so no form is loaded in that case.
        consentInformation.requestConsentInfoUpdate(activity, params, () -> loadForm(activity, onConsentGatheringCompleteListener),
                formError -> notifyOnFormDismissed(onConsentGatheringCompleteListener, formError));
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * The callback runs once the form has been dismissed or when no form was needed, and it passes
     * any error on to the same listener.
     */
    private static void loadForm(Activity activity, ConsentGatheringListener onConsentGatheringCompleteListener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> notifyOnLoadCompleted(onConsentGatheringCompleteListener, formError));
    }

    private static void notifyOnLoadCompleted(ConsentGatheringListener onConsentGatheringCompleteListener, FormError formError) {
        onConsentGatheringCompleteListener.onCompleted(formError);
    }

    private static void notifyOnFormDismissed(ConsentGatheringListener onConsentGatheringCompleteListener, FormError formError) {
        onConsentGatheringCompleteListener.onCompleted(formError);
    }

}
