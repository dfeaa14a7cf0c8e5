package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.units.AppLogger;

/**
 * Runnable that starts one interstitial load for the stored ad unit. An IllegalStateException from
 * the load is logged, never rethrown.
 */
public final class InterstitialLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final AdRequest infoProvider;
  public final InterstitialAdLoadCallback callback;

  public InterstitialLoadTask(
      Context appContext,
      String unitId,
      AdRequest adRequest,
      InterstitialAdLoadCallback loadCallback) {
    this.context = appContext;
    this.adUnitId = unitId;
    this.infoProvider = adRequest;
    this.callback = loadCallback;
  }

  @Override
  public final void run() {
    try {
      InterstitialAd.load(context, adUnitId, infoProvider, callback);
    } catch (IllegalStateException e) {
      // Report the failure instead of letting it escape the runnable.
      AppLogger.logException("InterstitialAd.load", e);
    }
  }
}
