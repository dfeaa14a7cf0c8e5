/*
 * Binds a LinearLayout holding four text inputs and exposes them as final fields. The static bind
 * method looks up each input by id in order and either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class QuadInputBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText fourthInput;

  /**
   * Parameters named inputTwo to inputFour are stored in secondInput, thirdInput and fourthInput.
   * All four share one type, so a swapped argument in bind would still compile and bind the wrong
   * view.
   */
  private QuadInputBinding2(@NonNull LinearLayout rootView, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputTwo, @NonNull TextInputEditText inputThree,
      @NonNull TextInputEditText inputFour) {
    this.rootView = rootView;
    this.inputOne = inputOne;
    this.secondInput = inputTwo;
    this.thirdInput = inputThree;
    this.fourthInput = inputFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a LinearLayout, since the constructor call casts it. For example, if
   * inputOne through inputThree are found but inputFour is not, the throw reports the name of
   * ResourceIds.quadInputFour.
   */
  @NonNull
  public static QuadInputBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.quadInputOne;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = ResourceIds.quadInputTwo;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = ResourceIds.quadInputThree;
      TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = ResourceIds.quadInputFour;
      TextInputEditText inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      return new QuadInputBinding2((LinearLayout) rootView, inputOne, inputTwo, inputThree,
          inputFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
