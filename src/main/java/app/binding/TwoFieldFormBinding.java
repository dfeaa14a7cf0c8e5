/*
 * Binds an already inflated two-field form. bind finds two TextInputEditText views by
 * twoFieldInput1 and twoFieldInput2 and stores them as firstInput and secondInput alongside the
 * root, which must be a LinearLayout. If either is absent, a NullPointerException names the first
 * missing resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import com.google.android.material.textfield.TextInputEditText;

public final class TwoFieldFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  private TwoFieldFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText first, @NonNull TextInputEditText second) {
    this.rootView = rootView;
    this.firstInput = first;
    this.secondInput = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFieldFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the first input is absent, the break comes before the second lookup, so only
    // twoFieldInput1 is reported even when both are missing.
    missingId: {
      id = ResourceIds.twoFieldInput1;
      TextInputEditText first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = ResourceIds.twoFieldInput2;
      TextInputEditText second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      return new TwoFieldFormBinding((LinearLayout) rootView, first, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
