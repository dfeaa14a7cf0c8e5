/*
 * Binds an already-inflated LinearLayout holding one text input field found by the singleField id.
 * If the field is absent, bind throws a NullPointerException with the id's resource name instead
 * of returning a binding with a null field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import app.resources.ResourceIds;

public final class SingleFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText textField;

  private SingleFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFieldBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and reaches the error path
    // with id still set to singleField.
    missingId: {
      id = ResourceIds.singleField;
      TextInputEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new SingleFieldBinding((LinearLayout) rootView, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
