/*
 * Binds the Layout.frameList screen: a LinearLayout root holding a FrameLayout and a RecyclerView.
 * The inflate overloads produce the root and pass it to bind, which resolves the two ids in order
 * and either returns a binding or throws naming the first missing id. No included layout is bound
 * here, so no nested binding is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class FrameListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The field name frame differs from the constructor parameter frameLayout and from
   * ResourceIds.frameLayout, which is the id actually looked up.
   */
  public final FrameLayout frame;

  public final RecyclerView recyclerView;

  private FrameListBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout frameLayout, @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frame = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameListBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and its XML layout params
    // have no parent to be resolved against.
    return FrameListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FrameListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(Layout.frameList, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return FrameListBinding.bind(root);
  }

  @NonNull
  public static FrameListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.frameLayout;
      final FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The list has its own id, ResourceIds.frameListRecycler, separate from the recycler ids the
      // other list bindings look up.
      id = ResourceIds.frameListRecycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FrameListBinding((LinearLayout) rootView, frameLayout, recyclerView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
