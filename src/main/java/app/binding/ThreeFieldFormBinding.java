/*
 * Binds an already inflated three-field form. bind looks up three TextInputEditText views by the
 * ids threeFieldInput1 to threeFieldInput3, in that order, and stores them as firstInput,
 * secondInput and thirdInput along with the root, which must be a LinearLayout. The first absent
 * id is thrown as a NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import com.google.android.material.textfield.TextInputEditText;

public final class ThreeFieldFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText thirdInput;

  private ThreeFieldFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText first, @NonNull TextInputEditText second,
      @NonNull TextInputEditText third) {
    this.rootView = rootView;
    this.firstInput = first;
    this.secondInput = second;
    this.thirdInput = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeFieldFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup; with only the second input absent, the message
    // names the threeFieldInput2 resource, and the third input is never checked.
    missingId: {
      id = ResourceIds.threeFieldInput1;
      // A view of another class under this id fails with ClassCastException on assignment, not
      // with the missing-view error.
      TextInputEditText first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = ResourceIds.threeFieldInput2;
      TextInputEditText second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = ResourceIds.threeFieldInput3;
      TextInputEditText third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      return new ThreeFieldFormBinding((LinearLayout) rootView, first, second, third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
