/*
 * Binds a LinearLayout holding two TextInputEditText fields looked up under
 * ResourceIds.inputPairFirst and inputPairSecond, exposed as editText1 and editText2. Only bind is
 * offered, so the view must already exist; it returns a binding when both fields are found and
 * otherwise throws a NullPointerException carrying the resource name of the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class InputPairBinding3 implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText editText1;

  public final TextInputEditText editText2;

  private InputPairBinding3(@NonNull final LinearLayout rootView,
      @NonNull final TextInputEditText editText1, @NonNull final TextInputEditText editText2) {
    this.rootView = rootView;
    this.editText1 = editText1;
    this.editText2 = editText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPairBinding3 bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets every failed check share the single throw after it, with id telling
    // which lookup failed.
    missingId: {
      id = ResourceIds.inputPairFirst;
      final TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.inputPairSecond;
      final TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-id error.
      return new InputPairBinding3((LinearLayout) rootView, editText1, editText2);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
