/*
 * Binds the Layout.ruler screen: a LinearLayout root with two header includes, a RelativeLayout
 * container, two MaterialButtons, a MaterialButtonToggleGroup and a RulerView. inflate creates the
 * root and calls bind, which looks up the seven ids in a fixed order, turns the two includes into
 * nested FrameBinding2 and ToolbarTitleBinding objects, and throws on the first id not found.
 * Callers reach header views through the nested bindings and the ruler controls through the direct
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import e.sk.unitconverter.ui.custom.RulerView;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class RulerBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested binding, not a raw view; its contents are resolved by FrameBinding2.bind during this
   * class's bind.
   */
  public final FrameBinding2 includeLayoutHeader2;

  public final ToolbarTitleBinding includeLayoutHeaderWithTitle;

  public final RelativeLayout rlRulerContainer;

  /**
   * The two buttons and the toggle group are separate fields, each found by its own id, so either
   * button is reachable without going through the group.
   */
  public final MaterialButton rulerButton1;

  public final MaterialButton rulerButton2;

  public final MaterialButtonToggleGroup toggleButton;

  public final RulerView viewRuler;

  /**
   * Private, so instances exist only after bind has confirmed all seven views; the root passed
   * here is already cast to LinearLayout.
   */
  private RulerBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameBinding2 includeLayoutHeader2,
      @NonNull final ToolbarTitleBinding includeLayoutHeaderWithTitle,
      @NonNull final RelativeLayout rlRulerContainer,
      @NonNull final MaterialButton rulerButton1, @NonNull final MaterialButton rulerButton2,
      @NonNull final MaterialButtonToggleGroup toggleButton,
      @NonNull final RulerView viewRuler) {
    this.rootView = rootView;
    this.includeLayoutHeader2 = includeLayoutHeader2;
    this.includeLayoutHeaderWithTitle = includeLayoutHeaderWithTitle;
    this.rlRulerContainer = rlRulerContainer;
    this.rulerButton1 = rulerButton1;
    this.rulerButton2 = rulerButton2;
    this.toggleButton = toggleButton;
    this.viewRuler = viewRuler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulerBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root detached from any container.
    return RulerBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static RulerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only for layout params; inflating with attach false returns the new root,
    // which bind must receive.
    final View root = inflater.inflate(Layout.ruler, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so when a required view is missing the root is already in
      // parent as the exception is thrown; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return RulerBinding.bind(root);
  }

  @NonNull
  public static RulerBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.includeLayoutHeader2;
      final View includeLayoutHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHeader2 == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces before the toolbar and ruler ids are checked.
      final FrameBinding2 binding_includeLayoutHeader2 = FrameBinding2.bind(includeLayoutHeader2);

      id = ResourceIds.includeLayoutHeaderWithTitle;
      final View includeLayoutHeaderWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHeaderWithTitle == null) {
        break missingId;
      }
      final ToolbarTitleBinding binding_includeLayoutHeaderWithTitle = ToolbarTitleBinding.bind(includeLayoutHeaderWithTitle);

      id = ResourceIds.rlRulerContainer;
      // The RelativeLayout type is enforced at this assignment; a view of another type under this
      // id throws ClassCastException rather than the missing-id error.
      final RelativeLayout rlRulerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRulerContainer == null) {
        break missingId;
      }

      id = ResourceIds.rulerButton1;
      final MaterialButton rulerButton1 = ViewBindings.findChildViewById(rootView, id);
      if (rulerButton1 == null) {
        break missingId;
      }

      id = ResourceIds.rulerButton2;
      final MaterialButton rulerButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rulerButton2 == null) {
        break missingId;
      }

      id = ResourceIds.toggleButton;
      // Lookups run from headers to container to buttons to group to ruler; the first null decides
      // which name the exception carries.
      final MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = ResourceIds.viewRuler;
      final RulerView viewRuler = ViewBindings.findChildViewById(rootView, id);
      if (viewRuler == null) {
        break missingId;
      }

      return new RulerBinding((LinearLayout) rootView, binding_includeLayoutHeader2,
          binding_includeLayoutHeaderWithTitle, rlRulerContainer, rulerButton1, rulerButton2,
          toggleButton, viewRuler);
    }
    // Converts id to its resource name, e.g. the name behind ResourceIds.viewRuler when only the
    // ruler is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
