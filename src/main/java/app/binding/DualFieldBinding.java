/*
 * Binds an already-inflated LinearLayout holding two text input fields; there is no inflate
 * method, so callers pass a root they obtained themselves. bind looks up the first field, then the
 * second, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import app.resources.ResourceIds;

public final class DualFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstField;

  @NonNull
  public final TextInputEditText secondField;

  private DualFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText firstField, @NonNull TextInputEditText secondField) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.secondField = secondField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = ResourceIds.dualFirstField;
      TextInputEditText firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = ResourceIds.dualSecondField;
      TextInputEditText secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      // The root is cast only after both fields are found, so a root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new DualFieldBinding((LinearLayout) rootView, firstField, secondField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
