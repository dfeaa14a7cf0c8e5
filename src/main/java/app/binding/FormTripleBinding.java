/*
 * Binds a LinearLayout with three TextInputEditText inputs under the formTriple ids and exposes
 * them as firstInput, secondInput and thirdInput. It has no inflate overloads, so bind is the only
 * entry point and expects a view already in a tree. Lookups go first, second, third, and the first
 * null ends the labeled block and leads to the exception.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class FormTripleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  /**
   * Parameter names differ from the field names: editText1 goes to firstInput, editText2 to
   * secondInput, editText3 to thirdInput.
   */
  private FormTripleBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextInputEditText editText1, @NonNull final TextInputEditText editText2,
      @NonNull final TextInputEditText editText3) {
    this.rootView = rootView;
    this.firstInput = editText1;
    this.secondInput = editText2;
    this.thirdInput = editText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTripleBinding bind(@NonNull final View rootView) {
    int id;
    // Each break leaves id at the failing lookup; e.g. if only the third input is absent, id
    // equals ResourceIds.formTripleThird when the block exits.
    missingId: {
      id = ResourceIds.formTripleFirst;
      final TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.formTripleSecond;
      final TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ResourceIds.formTripleThird;
      final TextInputEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException even
      // when all three inputs exist.
      return new FormTripleBinding((LinearLayout) rootView, editText1, editText2, editText3);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
