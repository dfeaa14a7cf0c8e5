/*
 * Binds a LinearLayout holding three TextInputEditText inputs under the inputTripleAlt ids,
 * exposed as editText1, editText2 and editText3 rather than the first/second/third names
 * InputTripleBinding uses. bind alone creates instances; it checks the three ids in order and
 * throws naming the first absent one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class InputTripleAltBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText editText1;

  public final TextInputEditText editText2;

  public final TextInputEditText editText3;

  /**
   * Field names match the parameter names here, so editText1 is stored in editText1 and so on.
   */
  private InputTripleAltBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextInputEditText editText1, @NonNull final TextInputEditText editText2,
      @NonNull final TextInputEditText editText3) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTripleAltBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Ids are checked first to third; a failure leaves id at the failing one for the message
      // after the block.
      id = ResourceIds.inputTripleAltFirst;
      final TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.inputTripleAltSecond;
      final TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ResourceIds.inputTripleAltThird;
      final TextInputEditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      // The root cast comes after the lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new InputTripleAltBinding((LinearLayout) rootView, editText1, editText2, editText3);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
