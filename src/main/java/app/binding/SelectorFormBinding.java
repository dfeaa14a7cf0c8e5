/*
 * Binds the selector form layout: a dropdown, two text inputs, an input layout, a caption, two
 * buttons, a content panel, and a header and footer section each wrapped in its own nested
 * binding. Callers either inflate through the two inflate overloads, which load
 * Layout.selectorForm and then call bind, or call bind directly on a view inflated elsewhere. bind
 * looks up every id in a fixed order and returns only when all ten are found; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class SelectorFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView selectorDropdown;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputTwo;

  @NonNull
  public final FrameBinding2 headerSection;

  @NonNull
  public final ToolbarTitleBinding footerSection;

  @NonNull
  public final RelativeLayout contentPanel;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView captionLabel;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private SelectorFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView selectorDropdown, @NonNull TextInputEditText inputOne,
      @NonNull TextInputEditText inputTwo, @NonNull FrameBinding2 headerSection,
      @NonNull ToolbarTitleBinding footerSection, @NonNull RelativeLayout contentPanel,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView captionLabel) {
    this.rootView = rootView;
    this.selectorDropdown = selectorDropdown;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.contentPanel = contentPanel;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.inputLayout = inputLayout;
    this.captionLabel = captionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static SelectorFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for parent
    // without adding the view. The view is added below only when asked, and then parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(Layout.selectorForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the view already attached to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it.
   */
  @NonNull
  public static SelectorFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.selectorDropdown;
      MaterialAutoCompleteTextView selectorDropdown = ViewBindings.findChildViewById(rootView, id);
      if (selectorDropdown == null) {
        break missingId;
      }

      id = ResourceIds.selectorInputOne;
      TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = ResourceIds.selectorInputTwo;
      TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      // ResourceIds.header and ResourceIds.footer are the same constants the speedometer and
      // stopwatch bindings look up, wrapped there by the same nested binding types.
      id = ResourceIds.header;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Any exception from FrameBinding2.bind leaves this method unchanged, before the footer and
      // later ids are checked.
      FrameBinding2 binding_headerSection = FrameBinding2.bind(headerSection);

      id = ResourceIds.footer;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_footerSection = ToolbarTitleBinding.bind(footerSection);

      id = ResourceIds.selectorContent;
      RelativeLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = ResourceIds.selectorPrimaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.selectorSecondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.selectorInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.selectorCaption;
      AppCompatTextView captionLabel = ViewBindings.findChildViewById(rootView, id);
      if (captionLabel == null) {
        break missingId;
      }

      return new SelectorFormBinding((LinearLayout) rootView, selectorDropdown, inputOne,
          inputTwo, binding_headerSection, binding_footerSection, contentPanel, primaryButton,
          secondaryButton, inputLayout, captionLabel);
    }
    // For example, if all views up to secondaryButton are found and inputLayout is missing, id
    // holds ResourceIds.selectorInputLayout here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
