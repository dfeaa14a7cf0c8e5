/*
 * Binds the form_linear layout, a LinearLayout with two text inputs and three included
 * sub-layouts, to typed fields. inflate creates the tree and calls bind. bind resolves the inputs
 * first, then wraps each include's root in its own nested binding, and only then constructs this
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final FrameBinding2 includedLabel;

  /**
   * A nested binding over the included root found under R.id.included_buttons, which gives access
   * to its calculateButton and clearButton.
   */
  @NonNull
  public final ButtonPairBinding includedButtons;

  @NonNull
  public final ToolbarTitleBinding includedAction;

  private FormLinearBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText firstInput,
      @NonNull TextInputEditText secondInput, @NonNull FrameBinding2 includedLabel,
      @NonNull ButtonPairBinding includedButtons, @NonNull ToolbarTitleBinding includedAction) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.includedLabel = includedLabel;
    this.includedButtons = includedButtons;
    this.includedAction = includedAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root for bind. addView
    // does any attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.form_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLinearBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the thrown message names the first absent child, and no
    // later child is searched.
    missingId: {
      id = R.id.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.included_label;
      View includedLabel = ViewBindings.findChildViewById(rootView, id);
      if (includedLabel == null) {
        break missingId;
      }
      FrameBinding2 binding_includedLabel = FrameBinding2.bind(includedLabel);

      id = R.id.included_buttons;
      View includedButtons = ViewBindings.findChildViewById(rootView, id);
      if (includedButtons == null) {
        break missingId;
      }
      // If the include is present but lacks one of its buttons, ButtonPairBinding.bind throws with
      // that button's ID. The error then names a child of the include rather than
      // R.id.included_buttons.
      ButtonPairBinding binding_includedButtons = ButtonPairBinding.bind(includedButtons);

      id = R.id.included_action;
      View includedAction = ViewBindings.findChildViewById(rootView, id);
      if (includedAction == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_includedAction = ToolbarTitleBinding.bind(includedAction);

      // All five children are resolved before the root is cast, so no partially built binding is
      // ever returned.
      return new FormLinearBinding((LinearLayout) rootView, firstInput, secondInput, binding_includedLabel, binding_includedButtons, binding_includedAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
