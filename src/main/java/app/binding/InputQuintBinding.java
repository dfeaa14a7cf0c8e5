/*
 * Binds a LinearLayout containing five TextInputEditText inputs under the inputQuint ids and
 * exposes them as firstInput through fifthInput. Only bind creates instances; it resolves the ids
 * strictly in order from first to fifth and stops at the first that is absent, so the exception
 * names that one id even if later ones are missing too. Fields are final and set once in the
 * private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class InputQuintBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputEditText fourthInput;

  public final TextInputEditText fifthInput;

  /**
   * Positional mapping: editTextN is stored in the Nth field, e.g. editText4 becomes fourthInput;
   * since all five share one type, swapped arguments in the call below would compile and silently
   * swap fields.
   */
  private InputQuintBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextInputEditText editText1, @NonNull final TextInputEditText editText2,
      @NonNull final TextInputEditText editText3, @NonNull final TextInputEditText editText4,
      @NonNull final TextInputEditText editText5) {
    this.rootView = rootView;
    this.firstInput = editText1;
    this.secondInput = editText2;
    this.thirdInput = editText3;
    this.fourthInput = editText4;
    this.fifthInput = editText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputQuintBinding bind(@NonNull final View rootView) {
    int id;
    // Example: with the third and fifth inputs absent, the block exits at the third check with id
    // set to ResourceIds.inputQuintThird, and the fifth is never looked up.
    missingId: {
      id = ResourceIds.inputQuintFirst;
      final TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.inputQuintSecond;
      final TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ResourceIds.inputQuintThird;
      final TextInputEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = ResourceIds.inputQuintFourth;
      final TextInputEditText editText4 = ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = ResourceIds.inputQuintFifth;
      final TextInputEditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      return new InputQuintBinding((LinearLayout) rootView, editText1, editText2, editText3,
          editText4, editText5);
    }
    // getResourceName reports the id's package:type/name form rather than the raw integer, so the
    // missing view can be identified from the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
