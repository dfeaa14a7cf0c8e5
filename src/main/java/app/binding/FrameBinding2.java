/*
 * Wraps a view that must itself be a FrameLayout: bind casts it and exposes it as the root and
 * under three field names. No children are looked up, so the only failures are a null root and a
 * root that is not a FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /** The banner container under the names the screens use: contentFrame itself. */
  @NonNull
  public final FrameLayout adContainerIncBanner;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * All three public fields get the same contentFrame object, which bind passes as the root as
   * well.
   */
  private FrameBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.adContainerIncBanner = contentFrame;
    this.adContainer = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentFrame = (FrameLayout) rootView;

    return new FrameBinding2((FrameLayout) rootView, contentFrame);
  }
}
