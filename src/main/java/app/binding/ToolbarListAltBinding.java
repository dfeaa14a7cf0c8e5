/*
 * Binds the Layout.toolbarListAlt screen, a LinearLayout with a titled toolbar include and a
 * RecyclerView. The inflate overloads produce the root and pass it to bind, which binds the
 * include through ToolbarTitleBinding.bind, then finds the list under
 * ResourceIds.toolbarListAltRecycler, and throws naming the first id it cannot find. The toolbar
 * is exposed only as toolbarBinding, with no includeLayoutHeaderWithTitle field such as
 * ToolbarListBinding has.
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

public final class ToolbarListAltBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Filled from the include found under ResourceIds.includeLayoutHeaderWithTitle, so that id must
   * exist in this layout even though the field carries a different name.
   */
  public final ToolbarTitleBinding toolbarBinding;

  public final RecyclerView recyclerView;

  private ToolbarListAltBinding(@NonNull final LinearLayout rootView,
      @NonNull final ToolbarTitleBinding includeLayoutHeaderWithTitle,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarBinding = includeLayoutHeaderWithTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListAltBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return ToolbarListAltBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListAltBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root; attaching, when
    // requested, happens on the next lines and requires a non-null parent.
    final View root = inflater.inflate(Layout.toolbarListAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToolbarListAltBinding.bind(root);
  }

  @NonNull
  public static ToolbarListAltBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.includeLayoutHeaderWithTitle;
      final View includeLayoutHeaderWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHeaderWithTitle == null) {
        break missingId;
      }
      // ToolbarTitleBinding.bind casts the include root to Toolbar and needs its title view, so a
      // wrong include fails here before the list is looked up.
      final ToolbarTitleBinding binding_includeLayoutHeaderWithTitle = ToolbarTitleBinding.bind(includeLayoutHeaderWithTitle);

      id = ResourceIds.toolbarListAltRecycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ToolbarListAltBinding((LinearLayout) rootView,
          binding_includeLayoutHeaderWithTitle, recyclerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
