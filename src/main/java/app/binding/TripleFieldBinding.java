/*
 * Binds an already-inflated LinearLayout holding three text input fields; there is no inflate
 * method. bind finds the fields in order and throws a NullPointerException naming the first
 * missing id. Once all three are found, it casts the root once for container and again as the
 * root, so both refer to the same LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import app.resources.ResourceIds;

public final class TripleFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etFirstBoxLytTimer;

  @NonNull
  public final TextInputEditText etSecBoxLytTimer;

  @NonNull
  public final TextInputEditText etThirdBoxLytTimer;

  /**
   * Same object as rootView, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The firstField, secondField and thirdField parameters are stored in etFirstBoxLytTimer,
   * etSecBoxLytTimer and etThirdBoxLytTimer, in that order.
   */
  private TripleFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText firstField, @NonNull TextInputEditText secondField,
      @NonNull TextInputEditText thirdField, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.etFirstBoxLytTimer = firstField;
    this.etSecBoxLytTimer = secondField;
    this.etThirdBoxLytTimer = thirdField;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = ResourceIds.tripleFirstField;
      TextInputEditText firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = ResourceIds.tripleSecondField;
      TextInputEditText secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = ResourceIds.tripleThirdField;
      TextInputEditText thirdField = ViewBindings.findChildViewById(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      return new TripleFieldBinding((LinearLayout) rootView, firstField, secondField, thirdField,
          container);
    }
    // id is whichever field id was set just before the failed lookup; for example, with the first
    // two fields present it is tripleThirdField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
