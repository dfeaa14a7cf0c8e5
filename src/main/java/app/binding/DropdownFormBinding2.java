/*
 * Gives typed access to a form rooted in a LinearLayout: a dropdown with its TextInputLayout, a
 * ViewFlipper, and three sections each wrapped in its own binding. There is no inflate method, so
 * callers pass a tree inflated elsewhere. bind finds each child, hands the three section views to
 * InputPairBinding2, TextInputFormBinding and QuadInputFormBinding, and throws naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class DropdownFormBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  /**
   * Typed binding for the first section, produced by InputPairBinding2.bind from the found child;
   * the other two sections follow the same pattern with their own binding types.
   */
  @NonNull
  public final InputPairBinding2 sectionOne;

  @NonNull
  public final TextInputFormBinding sectionTwo;

  @NonNull
  public final QuadInputFormBinding sectionThree;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Filled from the constructor parameter flipper, which bind takes from the dropdownFormFlipper
   * lookup.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private DropdownFormBinding2(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull InputPairBinding2 sectionOne,
      @NonNull TextInputFormBinding sectionTwo, @NonNull QuadInputFormBinding sectionThree,
      @NonNull TextInputLayout inputLayout, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.inputLayout = inputLayout;
    this.viewFlipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownFormBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // If sectionTwo is absent, the break leaves id equal to dropdownFormSectionTwo, and the
    // section three, input layout and flipper lookups never run.
    missingId: {
      id = ResourceIds.dropdownFormDropdown;
      MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = ResourceIds.dropdownFormSectionOne;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // Each section is bound only after its null check, so the nested bind always receives a
      // found view.
      InputPairBinding2 binding_sectionOne = InputPairBinding2.bind(sectionOne);

      id = ResourceIds.dropdownFormSectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      TextInputFormBinding binding_sectionTwo = TextInputFormBinding.bind(sectionTwo);

      id = ResourceIds.dropdownFormSectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      QuadInputFormBinding binding_sectionThree = QuadInputFormBinding.bind(sectionThree);

      id = ResourceIds.dropdownFormInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.dropdownFormFlipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout for the cast
      // to hold.
      return new DropdownFormBinding2((LinearLayout) rootView, dropdown, binding_sectionOne,
          binding_sectionTwo, binding_sectionThree, inputLayout, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
