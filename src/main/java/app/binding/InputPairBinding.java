/*
 * Wraps an already-inflated LinearLayout holding two TextInputEditText fields. Only bind creates
 * it, and it returns a complete instance or throws.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  /**
   * The constructor is private, so every instance comes through bind's checks. pair_first_input
   * becomes firstInput and pair_second_input becomes secondInput.
   */
  private InputPairBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPairBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break leaves it on the missing field. For
    // example, an absent second field puts R.id.pair_second_input's name in the message, and the
    // first field found is discarded.
    missingId: {
      id = R.id.pair_first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.pair_second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      return new InputPairBinding((LinearLayout) rootView, firstInput, secondInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
