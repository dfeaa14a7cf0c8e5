/*
 * Wraps an already inflated layout whose root is a LinearLayout, together with the MaterialButton
 * found under ResourceIds.actionButton. bind is the only entry point. It looks the button up once
 * and builds the instance, so the fields never change afterward.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class ActionBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llMainLocationPermission;

  public final MaterialButton actionButton;

  private ActionBarBinding(final LinearLayout rootView,
      final LinearLayout containerView, final MaterialButton actionButton) {
    this.rootView = rootView;
    this.llMainLocationPermission = containerView;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActionBarBinding bind(final View rootView) {
    // The root is cast once and passed twice, so getRoot() and llMainLocationPermission return the
    // same object. A root that is not a LinearLayout fails this cast with ClassCastException.
    final LinearLayout containerView = (LinearLayout) rootView;
    final int id = ResourceIds.actionButton;
    final MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActionBarBinding(containerView, containerView, actionButton);
  }
}
