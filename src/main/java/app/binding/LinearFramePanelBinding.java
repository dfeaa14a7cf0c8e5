/*
 * Binds the linear_frame_panel layout, a LinearLayout containing a FrameLayout and one included
 * panel wrapped in a ToolbarTitleAltBinding. inflate builds the tree and delegates to bind. bind
 * resolves the frame, then the include, then casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearFramePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Resolved from the child with ID R.id.included_action and wrapped by
   * ToolbarTitleAltBinding.bind.
   */
  @NonNull
  public final ToolbarTitleAltBinding includedPanel;

  private LinearFramePanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ToolbarTitleAltBinding includedPanel) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.includedPanel = includedPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFramePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearFramePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind. When
    // attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.linear_frame_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearFramePanelBinding bind(@NonNull View rootView) {
    int id;
    // The frame is checked first, so when both children are missing the message names
    // R.id.frame_container. id always holds the lookup that failed.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.included_action;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      ToolbarTitleAltBinding binding_includedPanel = ToolbarTitleAltBinding.bind(includedPanel);

      return new LinearFramePanelBinding((LinearLayout) rootView, frameContainer,
          binding_includedPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
