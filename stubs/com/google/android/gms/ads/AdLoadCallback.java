// Stand-in for Google Mobile Ads: full-screen ad load events.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}

    /** Reports on the main thread, after a request's time, that no ad was loaded. */
    public static void reportNoAd(AdLoadCallback<?> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> callback.onAdFailedToLoad(LoadAdError.noAd()), LoadAdError.REQUEST_MILLIS);
    }
}
