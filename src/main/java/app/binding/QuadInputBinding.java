/*
 * Wraps an already-inflated LinearLayout holding four TextInputEditText fields, which bind
 * resolves in order. There is no inflate method, so callers must supply the inflated root
 * themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuadInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final TextInputEditText inputFour;

  /**
   * The constructor is private, so each instance comes from bind with all four inputs non-null.
   */
  private QuadInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputTwo, @NonNull TextInputEditText inputThree,
      @NonNull TextInputEditText inputFour) {
    this.rootView = rootView;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuadInputBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run quad_input_one through quad_input_four, and id tracks the one in progress.
    // If the third is missing, the message names R.id.quad_input_three and the fourth is never
    // searched.
    missingId: {
      id = R.id.quad_input_one;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.quad_input_two;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.quad_input_three;
      TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.quad_input_four;
      TextInputEditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four inputs are found. A root of another type
      // therefore fails with ClassCastException only when every input exists.
      return new QuadInputBinding((LinearLayout) rootView, inputOne, inputTwo, inputThree,
          inputFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
