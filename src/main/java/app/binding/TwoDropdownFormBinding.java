/*
 * Binds a LinearLayout form holding two dropdowns, three text inputs and two TextInputLayouts to
 * final public fields. Only bind is offered. It takes an already inflated root, finds the seven
 * views in a fixed order, and either returns a binding with every field set or throws naming the
 * first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class TwoDropdownFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialAutoCompleteTextView firstDropdown;

  public final MaterialAutoCompleteTextView secondDropdown;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  public final TextInputEditText thirdInput;

  public final TextInputLayout firstLayout;

  public final TextInputLayout secondLayout;

  /**
   * Private so that instances come only from bind. The two dropdowns, three inputs and two layouts
   * share types within each group, so a swapped argument in bind would compile and bind the wrong
   * view.
   */
  private TwoDropdownFormBinding(LinearLayout rootView,
      MaterialAutoCompleteTextView firstDropdown, MaterialAutoCompleteTextView secondDropdown,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
      TextInputLayout firstLayout, TextInputLayout secondLayout) {
    this.rootView = rootView;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The dropdowns are looked up first, then the inputs, then the layouts. If secondInput and
   * firstLayout are both absent, the message names twoDropdownSecondInput. A found view of the
   * wrong class fails its cast with ClassCastException instead of giving the missing-id error.
   */
  public static TwoDropdownFormBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.twoDropdownFirstDropdown;
      MaterialAutoCompleteTextView firstDropdown =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = ResourceIds.twoDropdownSecondDropdown;
      MaterialAutoCompleteTextView secondDropdown =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = ResourceIds.twoDropdownFirstInput;
      TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.twoDropdownSecondInput;
      TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.twoDropdownThirdInput;
      TextInputEditText thirdInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ResourceIds.twoDropdownFirstLayout;
      TextInputLayout firstLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.twoDropdownSecondLayout;
      TextInputLayout secondLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // The root is cast here, after all seven lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException only once every child has been found.
      return new TwoDropdownFormBinding((LinearLayout) rootView, firstDropdown, secondDropdown,
          firstInput, secondInput, thirdInput, firstLayout, secondLayout);
    }
    // Reached only by a break, so id holds the failing lookup's id. getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
