/*
 * Binds the views of the maths calculator layout to typed fields in one pass, failing fast when a
 * required view is absent. The inflate overloads inflate the layout and then hand the root to
 * bind, which looks each id up in a fixed order. The two included sections are wrapped in their
 * own bindings, while the other views are stored as found. Callers reach the whole tree through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * The maths calculator screen: toolbar, banner, an operation dropdown, the frame that takes the
 * form of the chosen kind, the two buttons and the result.
 */
public final class MathsCalculatorBinding implements ViewBinding {
  /**
   * The root is kept private and only exposed through getRoot. The public fields are set once in
   * the constructor and never change.
   */
  private final LinearLayout rootView;
  public final ToolbarTitleBinding footerSection;
  public final FrameBinding2 headerSection;
  public final TextInputLayout operationLayout;
  public final MaterialAutoCompleteTextView operationDropdown;
  public final FrameLayout formContainer;
  public final MaterialButton calculateButton;
  public final MaterialButton clearButton;
  public final AppCompatTextView resultText;

  private MathsCalculatorBinding(LinearLayout rootView, ToolbarTitleBinding footerSection,
      FrameBinding2 headerSection, TextInputLayout operationLayout,
      MaterialAutoCompleteTextView operationDropdown, FrameLayout formContainer,
      MaterialButton calculateButton, MaterialButton clearButton, AppCompatTextView resultText) {
    this.rootView = rootView;
    this.footerSection = footerSection;
    this.headerSection = headerSection;
    this.operationLayout = operationLayout;
    this.operationDropdown = operationDropdown;
    this.formContainer = formContainer;
    this.calculateButton = calculateButton;
    this.clearButton = clearButton;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static MathsCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathsCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so inflate returns the layout's own
    // root rather than the parent. The root is then added by hand only when asked. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(Layout.mathsCalculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathsCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and the first view that is missing breaks out of
    // the labelled block. That leaves id holding exactly the id that failed. Lookups after the
    // first missing one are never made.
    missingId: {
      id = ResourceIds.mathsToolbarInclude;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      id = ResourceIds.mathsBannerInclude;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      id = ResourceIds.mathsOperationLayout;
      TextInputLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }
      id = ResourceIds.mathsOperationDropdown;
      MaterialAutoCompleteTextView operationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (operationDropdown == null) {
        break missingId;
      }
      id = ResourceIds.mathsFormContainer;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }
      id = ResourceIds.mathsCalculateButton;
      MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }
      id = ResourceIds.mathsClearButton;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = ResourceIds.mathsResultText;
      AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }
      // The root must really be a LinearLayout, or the cast throws. The toolbar include becomes
      // footerSection and the banner include becomes headerSection, each bound by its own binding
      // class.
      return new MathsCalculatorBinding((LinearLayout) rootView,
          ToolbarTitleBinding.bind(footerSection), FrameBinding2.bind(headerSection),
          operationLayout, operationDropdown, formContainer, calculateButton, clearButton,
          resultText);
    }
    // The resource name, not the number, goes into the message, so the failing view can be read
    // from the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
