package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.a20;
import com.google.android.gms.internal.ads.k90;

import app.ads.b_2;

import z3.f_2;

/**
 * Runnable that starts one interstitial load for the stored ad unit. An IllegalStateException from
 * the load is reported through k90, never rethrown.
 */
public final class InterstitialLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final f_2 infoProvider;
  public final b_2 callback;

  public InterstitialLoadTask(
      Context appContext,
      String unitId,
      f_2 adRequest,
      b_2 loadCallback) {
    this.context = appContext;
    this.adUnitId = unitId;
    this.infoProvider = adRequest;
    this.callback = loadCallback;
  }

  @Override
  public final void run() {
    Context ctx = context;
    String id = adUnitId;
    f_2 request = infoProvider;
    b_2 cb = callback;
    try {
      // request.a() is evaluated when run() executes, not when the task is constructed.
      new a20(ctx, id).f(request.a(), cb);
    } catch (IllegalStateException e) {
      // Report the failure instead of letting it escape the runnable.
      k90.c(ctx).a(e, "InterstitialAd.load");
    }
  }
}
