/*
 * Binds a LinearLayout holding two TextInputEditText fields found under ResourceIds.formPairFirst
 * and formPairSecond. With no inflate method, the caller must supply a view already inflated or
 * included elsewhere; bind checks the first id before the second and throws naming whichever is
 * missing first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class FormPairBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText editText1;

  public final TextInputEditText editText2;

  private FormPairBinding(@NonNull final LinearLayout rootView,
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

  /**
   * The root itself must be a LinearLayout; the cast runs only after both fields are found, so a
   * missing field is reported before a wrong root type.
   */
  @NonNull
  public static FormPairBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ResourceIds.formPairFirst;
      final TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ResourceIds.formPairSecond;
      final TextInputEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      return new FormPairBinding((LinearLayout) rootView, editText1, editText2);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
