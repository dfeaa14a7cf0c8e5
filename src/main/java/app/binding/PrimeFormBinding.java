/*
 * Binds the prime form's root and its single included section, failing with the missing id's
 * resource name when that section is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

/** The prime-numbers form: its top section holds the number. */
public final class PrimeFormBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final SingleFieldFormBinding topSection;

  private PrimeFormBinding(LinearLayout rootView, SingleFieldFormBinding topSection) {
    this.rootView = rootView;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeFormBinding bind(@NonNull View rootView) {
    // Only one id is needed here, so a single check replaces the labelled block that the larger
    // bindings use.
    int id = ResourceIds.primeTopSection;
    View topSection = ViewBindings.findChildViewById(rootView, id);
    if (topSection == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout. The child view is wrapped by SingleFieldFormBinding.bind
    // instead of being stored raw.
    return new PrimeFormBinding((LinearLayout) rootView, SingleFieldFormBinding.bind(topSection));
  }
}
