/*
 * Gives typed access to every required child of the chip filter layout: four dropdowns with their
 * TextInputLayouts, five image buttons, an image, three chips with their ChipGroup and scroll
 * container, two labels, and header and footer sections wrapped in their own bindings. inflate
 * builds the view tree and passes it to bind. bind finds each child by resource id, binds the two
 * sections through FrameBinding2 and ToolbarTitleBinding, and throws naming the first id it cannot
 * find. An instance exists only when all lookups succeed, so callers can use every field without
 * null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * As a ViewBinding, it lets generic code reach the root view through getRoot without knowing the
 * layout's children.
 */
public final class ChipFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout, so a layout with
   * another root type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownOne;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownTwo;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownThree;

  @NonNull
  public final MaterialAutoCompleteTextView dropdownFour;

  @NonNull
  public final HorizontalScrollView chipScroll;

  /**
   * Holds the binding that FrameBinding2.bind built from the header child, not the raw view,
   * giving typed access to that section's own children.
   */
  @NonNull
  public final FrameBinding2 headerSection;

  /**
   * Likewise the footer child, wrapped by ToolbarTitleBinding.bind.
   */
  @NonNull
  public final ToolbarTitleBinding footerSection;

  @NonNull
  public final AppCompatImageButton buttonOne;

  @NonNull
  public final AppCompatImageButton buttonTwo;

  @NonNull
  public final AppCompatImageButton buttonThree;

  @NonNull
  public final AppCompatImageButton buttonFour;

  @NonNull
  public final AppCompatImageButton buttonFive;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final Chip chipThree;

  @NonNull
  public final ChipGroup chipGroup;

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

  /**
   * Private, so instances come only from bind after every argument has been found non-null.
   */
  private ChipFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdownOne,
      @NonNull MaterialAutoCompleteTextView dropdownTwo,
      @NonNull MaterialAutoCompleteTextView dropdownThree,
      @NonNull MaterialAutoCompleteTextView dropdownFour,
      @NonNull HorizontalScrollView chipScroll, @NonNull FrameBinding2 headerSection,
      @NonNull ToolbarTitleBinding footerSection, @NonNull AppCompatImageButton buttonOne,
      @NonNull AppCompatImageButton buttonTwo, @NonNull AppCompatImageButton buttonThree,
      @NonNull AppCompatImageButton buttonFour, @NonNull AppCompatImageButton buttonFive,
      @NonNull AppCompatImageView imageView, @NonNull Chip chipOne, @NonNull Chip chipTwo,
      @NonNull Chip chipThree, @NonNull ChipGroup chipGroup,
      @NonNull TextInputLayout layoutOne, @NonNull TextInputLayout layoutTwo,
      @NonNull TextInputLayout layoutThree, @NonNull TextInputLayout layoutFour,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo) {
    this.rootView = rootView;
    this.dropdownOne = dropdownOne;
    this.dropdownTwo = dropdownTwo;
    this.dropdownThree = dropdownThree;
    this.dropdownFour = dropdownFour;
    this.chipScroll = chipScroll;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.imageView = imageView;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.chipGroup = chipGroup;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent while inflate
    // still returns the inflated root, which bind must receive; attaching through inflate would
    // return parent instead.
    View root = inflater.inflate(Layout.chipFilter, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // Each failed check breaks to the throw below with id still set to the lookup just tried, and
    // later lookups are skipped, so only the first absent view is reported. For example, if
    // dropdownThree and chipOne are both missing, the break happens with id equal to
    // chipFilterDropdownThree and chipOne is never searched for.
    missingId: {
      id = ResourceIds.chipFilterDropdownOne;
      // findChildViewById searches below the root by id and yields null when no descendant
      // matches, which each check turns into a break.
      MaterialAutoCompleteTextView dropdownOne = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOne == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterDropdownTwo;
      MaterialAutoCompleteTextView dropdownTwo = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTwo == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterDropdownThree;
      MaterialAutoCompleteTextView dropdownThree = ViewBindings.findChildViewById(rootView, id);
      if (dropdownThree == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterDropdownFour;
      MaterialAutoCompleteTextView dropdownFour = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFour == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterChipScroll;
      HorizontalScrollView chipScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = ResourceIds.headerSection;
      // The header is fetched as a plain View first, so its absence is reported here with
      // headerSection's id before FrameBinding2.bind ever runs.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header view is handed to FrameBinding2.bind, and its result, not the raw view, is what
      // the constructor stores.
      FrameBinding2 binding_headerSection = FrameBinding2.bind(headerSection);

      id = ResourceIds.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      // Same two-step pattern for the footer: null check first, then ToolbarTitleBinding.bind.
      ToolbarTitleBinding binding_footerSection = ToolbarTitleBinding.bind(footerSection);

      id = ResourceIds.chipFilterButtonOne;
      AppCompatImageButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterButtonTwo;
      AppCompatImageButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterButtonThree;
      AppCompatImageButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterButtonFour;
      AppCompatImageButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterButtonFive;
      AppCompatImageButton buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterChipOne;
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterChipTwo;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterChipThree;
      Chip chipThree = ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterChipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterLayoutOne;
      TextInputLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterLayoutTwo;
      TextInputLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterLayoutThree;
      TextInputLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterLayoutFour;
      TextInputLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterLabelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.chipFilterLabelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; all fields of the new instance are
      // therefore non-null.
      return new ChipFilterBinding((LinearLayout) rootView, dropdownOne, dropdownTwo,
          dropdownThree, dropdownFour, chipScroll, binding_headerSection, binding_footerSection,
          buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, imageView, chipOne, chipTwo,
          chipThree, chipGroup, layoutOne, layoutTwo, layoutThree, layoutFour, labelOne,
          labelTwo);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry name, so the
    // message identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the missing name, rather than returning a binding with a null field, keeps
    // the non-null guarantee on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
