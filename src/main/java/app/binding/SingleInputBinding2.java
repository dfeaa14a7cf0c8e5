/*
 * Binds the single TextInputEditText under a LinearLayout root and fails fast when that view is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class SingleInputBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final TextInputEditText textInput;

  private SingleInputBinding2(LinearLayout rootView, TextInputEditText textInput) {
    this.rootView = rootView;
    this.textInput = textInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With only one lookup, no labeled block is needed and the id goes straight into the exception
   * message. The root is cast to LinearLayout only after the input is found.
   */
  public static SingleInputBinding2 bind(View rootView) {
    int id = ResourceIds.singleInputText;
    TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
    if (textInput == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SingleInputBinding2((LinearLayout) rootView, textInput);
  }
}
