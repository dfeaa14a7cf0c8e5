/*
 * Binds an already inflated single-field form: bind looks up one TextInputEditText under the given
 * root and wraps it with the root, which must be a LinearLayout. If the input is absent, the
 * NullPointerException names its resource; a view of another class under that id fails with
 * ClassCastException on assignment instead.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;
import com.google.android.material.textfield.TextInputEditText;

public final class SingleFieldFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  private SingleFieldFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFieldFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips the return and reaches the throw with id still set to the input's id.
    missingId: {
      id = ResourceIds.singleFieldInput;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      return new SingleFieldFormBinding((LinearLayout) rootView, input);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
