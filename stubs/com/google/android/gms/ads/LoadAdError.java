// Stand-in for Google Mobile Ads: why a load failed. NO_FILL is the only one this stand-in gives.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int NO_FILL = 3;
    static final long REQUEST_MILLIS = 1000L;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noAd() {
        return new LoadAdError(NO_FILL, "Ads are not available in this build", "com.google.android.gms.ads");
    }
}
