/*
 * Binds the Layout.toolbarList screen, a LinearLayout holding a titled toolbar include and a
 * RecyclerView found under ResourceIds.toolbarListRecycler. inflate creates the root and calls
 * bind, which resolves the include into a ToolbarTitleBinding before looking for the list, and
 * throws naming the first id it cannot find. The toolbar binding is stored under two field names
 * that always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ToolbarListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Set from the same argument as toolbarBinding, so the two fields are always identical
   * references.
   */
  public final ToolbarTitleBinding includeLayoutHeaderWithTitle;

  public final RecyclerView recyclerView;

  /** The toolbar include under the name the favorites editor uses. */
  public final ToolbarTitleBinding toolbarBinding;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ToolbarListBinding(@NonNull final LinearLayout rootView,
      @NonNull final ToolbarTitleBinding includeLayoutHeaderWithTitle,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeLayoutHeaderWithTitle = includeLayoutHeaderWithTitle;
    this.recyclerView = recyclerView;
    this.toolbarBinding = includeLayoutHeaderWithTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull final LayoutInflater inflater) {
    return ToolbarListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach false makes inflate return the new root rather than parent, which bind needs; parent
    // still supplies layout params when non-null.
    final View root = inflater.inflate(Layout.toolbarList, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here; addView runs before bind, so a later
      // missing-id exception leaves the root already attached.
      parent.addView(root);
    }
    return ToolbarListBinding.bind(root);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.includeLayoutHeaderWithTitle;
      final View includeLayoutHeaderWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHeaderWithTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found; its own failures, such as a root
      // that is not a Toolbar, surface before the list lookup.
      final ToolbarTitleBinding binding_includeLayoutHeaderWithTitle = ToolbarTitleBinding.bind(includeLayoutHeaderWithTitle);

      id = ResourceIds.toolbarListRecycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ToolbarListBinding((LinearLayout) rootView, binding_includeLayoutHeaderWithTitle, recyclerView);
    }
    // Reached only via break, with id holding the failing lookup; e.g. a layout without the list
    // reports the name of ResourceIds.toolbarListRecycler.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
