/*
 * Gives typed access to a slider form layout: a card, four text inputs with four TextInputLayouts,
 * three sliders, three labels, and header and footer sections wrapped in FrameBinding2 and
 * ToolbarTitleBinding. inflate builds the tree and passes its root to bind. bind finds each child
 * by id in a fixed order, binds the two sections through their own bind methods, and throws naming
 * the first id it cannot find. Because every field is checked before the private constructor runs,
 * callers can use any of them without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Its getRoot returns the LinearLayout root, letting generic ViewBinding code place the form
 * without knowing its children.
 */
public final class SliderFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * titleInput, descriptionInput, noteInput and tagInput are filled from their own sliderForm
   * lookups in that order.
   */
  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText noteInput;

  @NonNull
  public final TextInputEditText tagInput;

  /**
   * The header's binding, built by FrameBinding2.bind from the child found under headerSection,
   * rather than the raw view.
   */
  @NonNull
  public final FrameBinding2 headerSection;

  /**
   * The footer's binding, built the same way by ToolbarTitleBinding.bind.
   */
  @NonNull
  public final ToolbarTitleBinding footerSection;

  @NonNull
  public final Slider sliderOne;

  @NonNull
  public final Slider sliderTwo;

  @NonNull
  public final Slider sliderThree;

  @NonNull
  public final TextInputLayout layoutOne;

  @NonNull
  public final TextInputLayout layoutTwo;

  @NonNull
  public final TextInputLayout layoutThree;

  @NonNull
  public final TextInputLayout layoutFour;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  /**
   * Private, so only bind creates instances, after confirming every argument.
   */
  private SliderFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText titleInput, @NonNull TextInputEditText descriptionInput,
      @NonNull TextInputEditText noteInput, @NonNull TextInputEditText tagInput,
      @NonNull FrameBinding2 headerSection, @NonNull ToolbarTitleBinding footerSection,
      @NonNull Slider sliderOne, @NonNull Slider sliderTwo, @NonNull Slider sliderThree,
      @NonNull TextInputLayout layoutOne, @NonNull TextInputLayout layoutTwo,
      @NonNull TextInputLayout layoutThree, @NonNull TextInputLayout layoutFour,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo,
      @NonNull AppCompatTextView labelThree) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.noteInput = noteInput;
    this.tagInput = tagInput;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.sliderOne = sliderOne;
    this.sliderTwo = sliderTwo;
    this.sliderThree = sliderThree;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies parent's layout params but makes
    // inflate return the form's own root, which bind needs; attaching here would return parent.
    View root = inflater.inflate(Layout.sliderForm, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The order is card first, then the four inputs, header, footer, sliders, layouts and labels.
    // If sliderTwo and labelOne are both missing, the break leaves id equal to sliderFormSliderTwo
    // and labelOne is never checked.
    missingId: {
      id = ResourceIds.sliderFormCard;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormTitleInput;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormDescriptionInput;
      TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormNoteInput;
      TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormTagInput;
      TextInputEditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      // headerSection and footerSection are the same ids ChipFilterBinding uses; the search is
      // limited to this root's tree, so each form finds its own sections.
      id = ResourceIds.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // Bound only after the null check above, so FrameBinding2.bind is always given a found view.
      FrameBinding2 binding_headerSection = FrameBinding2.bind(headerSection);

      id = ResourceIds.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // The footer follows the same order: null check, then ToolbarTitleBinding.bind.
      ToolbarTitleBinding binding_footerSection = ToolbarTitleBinding.bind(footerSection);

      id = ResourceIds.sliderFormSliderOne;
      Slider sliderOne = ViewBindings.findChildViewById(rootView, id);
      if (sliderOne == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormSliderTwo;
      Slider sliderTwo = ViewBindings.findChildViewById(rootView, id);
      if (sliderTwo == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormSliderThree;
      Slider sliderThree = ViewBindings.findChildViewById(rootView, id);
      if (sliderThree == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormLayoutOne;
      TextInputLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormLayoutTwo;
      TextInputLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormLayoutThree;
      TextInputLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormLayoutFour;
      TextInputLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormLabelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormLabelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.sliderFormLabelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a LinearLayout root.
      return new SliderFormBinding((LinearLayout) rootView, cardView, titleInput,
          descriptionInput, noteInput, tagInput, binding_headerSection, binding_footerSection,
          sliderOne, sliderTwo, sliderThree, layoutOne, layoutTwo, layoutThree, layoutFour,
          labelOne, labelTwo, labelThree);
    }
    // The id left by the failed lookup is turned into its resource name, so the exception tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
