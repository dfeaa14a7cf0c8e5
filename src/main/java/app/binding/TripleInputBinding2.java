/*
 * Wraps an already-inflated LinearLayout holding three TextInputEditText fields. bind is the only
 * factory, and it either returns a binding with all three set or throws.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TripleInputBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextInputEditText inputThree;

  /**
   * The constructor is private, so instances exist only after bind's checks. triple_input_one
   * through triple_input_three map to inputOne through inputThree.
   */
  private TripleInputBinding2(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputTwo, @NonNull TextInputEditText inputThree) {
    this.rootView = rootView;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleInputBinding2 bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing input, for example R.id.triple_input_two when the
    // second is absent. getResourceName turns that ID into the name shown in the
    // NullPointerException.
    missingId: {
      id = R.id.triple_input_one;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.triple_input_two;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.triple_input_three;
      TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      // Casting last means a wrong root type surfaces only after every input has been found.
      return new TripleInputBinding2((LinearLayout) rootView, inputOne, inputTwo, inputThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
