/*
 * Binds a layout whose ConstraintLayout root contains a FragmentContainerView. The inflate
 * overloads create Layout.fragmentContainer and pass the root to bind. bind checks the one
 * required child and, if it is absent, throws NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class FragmentContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(final ConstraintLayout rootView,
      final FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentContainerBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContainerBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than parent, which bind
    // casts to ConstraintLayout. parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(Layout.fragmentContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContainerBinding bind(final View rootView) {
    final int id = ResourceIds.fragmentContainer;
    final FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens after the child check, so a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
