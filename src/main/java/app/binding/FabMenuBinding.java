/*
 * Binds the FAB menu layout: three floating action buttons, a title text and two included
 * sub-layouts, each wrapped in its own binding. inflate creates the layout and passes its root to
 * bind, which finds children in a fixed order. The header view is handed to FrameBinding2.bind and
 * the footer view to ToolbarTitleBinding.bind as soon as each is found, so the nested bindings
 * exist before the outer one is built. The first lookup that returns null ends the block, and its
 * id is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class FabMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton firstButton;

  @NonNull
  public final FloatingActionButton secondButton;

  @NonNull
  public final FloatingActionButton thirdButton;

  /**
   * Nested binding of the header include. Its fields all refer to one FrameLayout, so the found
   * view must be a FrameLayout.
   */
  @NonNull
  public final FrameBinding2 headerLayout;

  @NonNull
  public final ToolbarTitleBinding footerLayout;

  @NonNull
  public final AppCompatTextView titleView;

  private FabMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton firstButton, @NonNull FloatingActionButton secondButton,
      @NonNull FloatingActionButton thirdButton, @NonNull FrameBinding2 headerLayout,
      @NonNull ToolbarTitleBinding footerLayout, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.fabMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = ResourceIds.firstFab;
      FloatingActionButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.secondFab;
      FloatingActionButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.thirdFab;
      FloatingActionButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // FrameBinding2.bind casts the found view to FrameLayout, so a header of another type throws
      // ClassCastException here, before footer and title are checked.
      FrameBinding2 binding_headerLayout = FrameBinding2.bind(headerLayout);

      id = ResourceIds.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_footerLayout = ToolbarTitleBinding.bind(footerLayout);

      // The title is searched last, so when both it and an earlier view are missing, the message
      // names the earlier one.
      id = ResourceIds.fabMenuTitle;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FabMenuBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton,
          binding_headerLayout, binding_footerLayout, titleView);
    }
    // Resolves the failing id to its full resource name for the message; id is the value set just
    // before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
