/*
 * Gives typed access to a LinearLayout-rooted pair of text inputs and two TextInputLayouts. With
 * no inflate method, bind receives an already built tree, such as the first section view
 * DropdownFormBinding2 passes in, and throws naming the first of the four ids it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputPairBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored from the constructor parameter inputOne, which bind fills from the inputPairInputOne
   * lookup; secondInput is filled the same way from inputPairInputTwo.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout layoutOne;

  @NonNull
  public final TextInputLayout layoutTwo;

  private InputPairBinding2(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputTwo, @NonNull TextInputLayout layoutOne,
      @NonNull TextInputLayout layoutTwo) {
    this.rootView = rootView;
    this.firstInput = inputOne;
    this.secondInput = inputTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPairBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Lookups run inputs first, then layouts: a tree holding both inputs but no layouts breaks
    // with id equal to inputPairLayoutOne.
    missingId: {
      id = ResourceIds.inputPairInputOne;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = ResourceIds.inputPairInputTwo;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = ResourceIds.inputPairLayoutOne;
      TextInputLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ResourceIds.inputPairLayoutTwo;
      TextInputLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new InputPairBinding2((LinearLayout) rootView, inputOne, inputTwo, layoutOne,
          layoutTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
