package app.core;

import android.app.Activity;
import android.content.Context;

import d7.f_2;

public final class ConsentManager {

    private static volatile ConsentManager instance;
    private final d7.c_2 consentInformation;

    public interface ConsentGatheringListener {

        void onCompleted(d7.e_2 formError);
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(wa.g_2 marker) {
            this();
        }

        private Companion() {

        }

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

    public static ConsentManager getInstance() {
        return instance;
    }

    public static void setInstance(ConsentManager instance) {
        ConsentManager.instance = instance;
    }

    private ConsentManager(Context context) {
        d7.c_2 consentInformation = f_2.a(context);
        wa.m_2.e(consentInformation, "getConsentInformation(...)");
        this.consentInformation = consentInformation;
    }

    public void requestConsent(Activity activity, ConsentGatheringListener onConsentGatheringCompleteListener) {
        wa.m_2.f(activity, "activity");
        wa.m_2.f(onConsentGatheringCompleteListener, "onConsentGatheringCompleteListener");
        d7.a_2 debugSettings = new d7.a_2.a_3(activity).a();
        d7.d_2 params = new d7.d_2.a_2().b(debugSettings).a();
        consentInformation.a(activity, params, () -> loadForm(activity, onConsentGatheringCompleteListener),
                formError -> notifyOnFormDismissed(onConsentGatheringCompleteListener, formError));
    }

    public boolean canRequestAds() {
        return consentInformation.b();
    }

    private static void loadForm(Activity activity, ConsentGatheringListener onConsentGatheringCompleteListener) {
        f_2.b(activity, formError -> notifyOnLoadCompleted(onConsentGatheringCompleteListener, formError));
    }

    private static void notifyOnLoadCompleted(ConsentGatheringListener onConsentGatheringCompleteListener, d7.e_2 formError) {
        onConsentGatheringCompleteListener.onCompleted(formError);
    }

    private static void notifyOnFormDismissed(ConsentGatheringListener onConsentGatheringCompleteListener, d7.e_2 formError) {
        onConsentGatheringCompleteListener.onCompleted(formError);
    }

}
