/*
 * Binds the form_fields layout: a LinearLayout with three dropdowns, three text inputs, three
 * TextInputLayout wrappers and three included sub-layouts, each include wrapped by its own
 * binding. inflate builds the tree and calls bind. bind resolves twelve children in declaration
 * order, passes each include to the matching nested bind, and constructs the binding only when all
 * succeed. Include children are reached through the nested fields, for example
 * includedButtons.calculateButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownOne;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownTwo;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownThree;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final TextInputEditText inputThree;

  /**
   * Holds a nested binding, not a view. The included root found under R.id.included_label is
   * wrapped by FrameBinding2.bind.
   */
  @NonNull
  public final FrameBinding2 includedLabel;

  @NonNull
  public final ButtonPairBinding includedButtons;

  @NonNull
  public final ToolbarTitleBinding includedAction;

  @NonNull
  public final TextInputLayout layoutOne;

  @NonNull
  public final TextInputLayout layoutTwo;

  @NonNull
  public final TextInputLayout layoutThree;

  private FormFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdownOne,
      @NonNull MaterialAutoCompleteTextView dropdownTwo,
      @NonNull MaterialAutoCompleteTextView dropdownThree, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputTwo, @NonNull TextInputEditText inputThree,
      @NonNull FrameBinding2 includedLabel, @NonNull ButtonPairBinding includedButtons,
      @NonNull ToolbarTitleBinding includedAction, @NonNull TextInputLayout layoutOne,
      @NonNull TextInputLayout layoutTwo, @NonNull TextInputLayout layoutThree) {
    this.rootView = rootView;
    this.dropdownOne = dropdownOne;
    this.dropdownTwo = dropdownTwo;
    this.dropdownThree = dropdownThree;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.includedLabel = includedLabel;
    this.includedButtons = includedButtons;
    this.includedAction = includedAction;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's own root rather than parent.
    // Attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldsBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the first missing child.
    // For example, a missing layout_two stops the block before layout_three is searched, and the
    // message names layout_two.
    missingId: {
      id = R.id.dropdown_one;
      MaterialAutoCompleteTextView dropdownOne = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOne == null) {
        break missingId;
      }

      id = R.id.dropdown_two;
      MaterialAutoCompleteTextView dropdownTwo = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTwo == null) {
        break missingId;
      }

      id = R.id.dropdown_three;
      MaterialAutoCompleteTextView dropdownThree = ViewBindings.findChildViewById(rootView, id);
      if (dropdownThree == null) {
        break missingId;
      }

      id = R.id.input_one;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.input_two;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.input_three;
      TextInputEditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.included_label;
      // The include is fetched as a plain View because only its root is needed here; the nested
      // bind resolves the children inside it.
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
      // If the include exists but lacks a button, ButtonPairBinding.bind throws with that button's
      // ID. That failure surfaces here, before included_action or the three TextInputLayouts are
      // looked up.
      ButtonPairBinding binding_includedButtons = ButtonPairBinding.bind(includedButtons);

      id = R.id.included_action;
      View includedAction = ViewBindings.findChildViewById(rootView, id);
      if (includedAction == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_includedAction = ToolbarTitleBinding.bind(includedAction);

      id = R.id.layout_one;
      TextInputLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      TextInputLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      TextInputLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after every child and nested binding is resolved, so
      // no partially built binding is returned.
      return new FormFieldsBinding((LinearLayout) rootView, dropdownOne, dropdownTwo, dropdownThree, inputOne, inputTwo, inputThree, binding_includedLabel, binding_includedButtons, binding_includedAction, layoutOne, layoutTwo, layoutThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
