/*
 * Binds the Layout.fabList screen: an extended floating action button, a titled toolbar include, a
 * RecyclerView and an empty-state text under a LinearLayout root. The inflate overloads inflate
 * the layout and hand the root to bind, which checks the four ids in order and throws on the first
 * absent one. The constructor stores each view twice, once under the layout-derived name and once
 * under an alias, so both names on an instance refer to the same objects and a change made through
 * one is visible through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class FabListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found under ResourceIds.buttonAddCurrency; efabAddActFavoriteList holds the same button.
   */
  public final ExtendedFloatingActionButton buttonAddCurrency;

  public final ToolbarTitleBinding includeLayoutHeaderWithTitle;

  /**
   * Looked up under ResourceIds.fabListRecycler; rvUnitsActFavoriteList holds the same list.
   */
  public final RecyclerView recyclerView;

  public final AppCompatTextView textViewEmpty;

  /** The same views under the names the favorites screen uses. */
  public final ToolbarTitleBinding toolbarBinding;
  public final ExtendedFloatingActionButton efabAddActFavoriteList;
  public final RecyclerView rvUnitsActFavoriteList;
  public final AppCompatTextView tvEmptyActFavoriteList;

  /**
   * Takes each view once and fills both name sets from it, so an alias can never point at a
   * different view than its primary field.
   */
  private FabListBinding(@NonNull final LinearLayout rootView,
      @NonNull final ExtendedFloatingActionButton buttonAddCurrency,
      @NonNull final ToolbarTitleBinding includeLayoutHeaderWithTitle,
      @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView textViewEmpty) {
    this.rootView = rootView;
    this.buttonAddCurrency = buttonAddCurrency;
    this.includeLayoutHeaderWithTitle = includeLayoutHeaderWithTitle;
    this.recyclerView = recyclerView;
    this.textViewEmpty = textViewEmpty;
    // Alias assignments copy references, not views; for example toolbarBinding ==
    // includeLayoutHeaderWithTitle is true for every instance.
    this.toolbarBinding = includeLayoutHeaderWithTitle;
    this.efabAddActFavoriteList = buttonAddCurrency;
    this.rvUnitsActFavoriteList = recyclerView;
    this.tvEmptyActFavoriteList = textViewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabListBinding inflate(@NonNull final LayoutInflater inflater) {
    return FabListBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static FabListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attach false so the call returns the new root; attaching is done separately
    // below.
    final View root = inflater.inflate(Layout.fabList, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, before bind is reached.
      parent.addView(root);
    }
    return FabListBinding.bind(root);
  }

  @NonNull
  public static FabListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.buttonAddCurrency;
      final ExtendedFloatingActionButton buttonAddCurrency = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCurrency == null) {
        break missingId;
      }

      id = ResourceIds.includeLayoutHeaderWithTitle;
      final View includeLayoutHeaderWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutHeaderWithTitle == null) {
        break missingId;
      }
      // Binding the include at once casts its root to Toolbar and requires its title view, so a
      // malformed toolbar throws before the list and empty-state ids are checked.
      final ToolbarTitleBinding binding_includeLayoutHeaderWithTitle = ToolbarTitleBinding.bind(includeLayoutHeaderWithTitle);

      id = ResourceIds.fabListRecycler;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.textViewEmpty;
      final AppCompatTextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      return new FabListBinding((LinearLayout) rootView, buttonAddCurrency,
          binding_includeLayoutHeaderWithTitle, recyclerView, textViewEmpty);
    }
    // The id left from the last assignment names the first view not found, e.g. the name of
    // ResourceIds.fabListRecycler when only the list is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
