/*
 * Binds a LinearLayout form holding a dropdown with its TextInputLayout, a ViewFlipper, and four
 * included sections, each wrapped in its own nested binding. Only bind is offered, so callers
 * supply a view that is already inflated. bind looks up every view in a fixed order and either
 * returns a fully populated instance or throws on the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class FlipperFormBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialAutoCompleteTextView dropdown;

  /**
   * The four section fields are bindings rather than views, and their children are reached through
   * them. Each one was built by its own class's bind while this class's bind ran.
   */
  public final TextInputBinding sectionOne;

  public final InputTripleAltBinding sectionTwo;

  public final SingleFieldAltBinding sectionThree;

  public final FormPairBinding sectionFour;

  public final TextInputLayout layout;

  public final ViewFlipper flipper;

  private FlipperFormBinding2(LinearLayout rootView,
      MaterialAutoCompleteTextView dropdown, TextInputBinding sectionOne,
      InputTripleAltBinding sectionTwo, SingleFieldAltBinding sectionThree,
      FormPairBinding sectionFour, TextInputLayout layout, ViewFlipper flipper) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.layout = layout;
    this.flipper = flipper;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each section is found as a plain View and bound at once. A failure inside, for example,
   * TextInputBinding.bind therefore leaves this method before sectionTwo through the flipper are
   * looked up. The layout and flipper come last, so their absence is reported only after all four
   * sections have bound without error.
   */
  public static FlipperFormBinding2 bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.flipperFormDropdown;
      MaterialAutoCompleteTextView dropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = ResourceIds.flipperFormSectionOne;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged. It is not converted into the
      // missing-id message at the end of this method.
      TextInputBinding binding_sectionOne = TextInputBinding.bind(sectionOne);

      id = ResourceIds.flipperFormSectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      InputTripleAltBinding binding_sectionTwo = InputTripleAltBinding.bind(sectionTwo);

      id = ResourceIds.flipperFormSectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }
      SingleFieldAltBinding binding_sectionThree = SingleFieldAltBinding.bind(sectionThree);

      id = ResourceIds.flipperFormSectionFour;
      View sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }
      FormPairBinding binding_sectionFour = FormPairBinding.bind(sectionFour);

      id = ResourceIds.flipperFormLayout;
      TextInputLayout layout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.flipperFormFlipper;
      ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup and nested bind has
      // succeeded.
      return new FlipperFormBinding2((LinearLayout) rootView, dropdown, binding_sectionOne,
          binding_sectionTwo, binding_sectionThree, binding_sectionFour, layout, flipper);
    }
    // id names the lookup that broke out of the block. The String local may share the label's name
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
