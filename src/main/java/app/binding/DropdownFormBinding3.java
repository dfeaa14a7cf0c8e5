/*
 * Binds an already inflated form view to a dropdown, two text inputs and an input layout; there is
 * no inflate here, so the caller supplies the root. bind looks the four views up in order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException naming
 * the first absent id. The root must be a LinearLayout for the cast in the final step.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownFormBinding3 implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText valueInput;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Private, so bind is the only way in; input1 is stored as nameInput and input2 as valueInput,
   * matching the nameInput and valueInput ids used in bind.
   */
  private DropdownFormBinding3(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull TextInputEditText input1,
      @NonNull TextInputEditText input2, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.nameInput = input1;
    this.valueInput = input2;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownFormBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return with id holding the id that failed, which the code after the
    // block turns into a resource name for the message.
    missingId: {
      id = ResourceIds.dropdown;
      MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = ResourceIds.nameInput;
      TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = ResourceIds.valueInput;
      TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new DropdownFormBinding3((LinearLayout) rootView, dropdown, input1, input2, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
