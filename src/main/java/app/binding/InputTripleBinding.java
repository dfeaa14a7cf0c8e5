/*
 * Binds a LinearLayout with three TextInputEditText inputs under the inputTriple ids and exposes
 * them as firstInput, secondInput and thirdInput. No inflate overload exists, so callers bind a
 * view that is already inflated. bind resolves the ids in order and throws a NullPointerException
 * naming the first missing one; otherwise it builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class InputTripleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  /**
   * editText1, editText2 and editText3 are stored as firstInput, secondInput and thirdInput; all
   * share one type, so argument order alone decides which field gets which view.
   */
  private InputTripleBinding(@NonNull final LinearLayout rootView,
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
  public static InputTripleBinding bind(@NonNull final View rootView) {
    int id;
    // Each break skips the return, so the throw after the block runs with id set to the failing
    // lookup.
    missingId: {
      id = ResourceIds.inputTripleFirst;
      final TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.inputTripleSecond;
      final TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ResourceIds.inputTripleThird;
      final TextInputEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      return new InputTripleBinding((LinearLayout) rootView, editText1, editText2, editText3);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
