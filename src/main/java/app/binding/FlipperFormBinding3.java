/*
 * Binds a LinearLayout form holding one dropdown, an input layout, a ViewFlipper and four child
 * sections, each section wrapped in its own nested binding. bind walks the ids in a fixed order.
 * For each section it finds the child view and passes it straight to the matching nested bind, so
 * nested views are resolved before later ids here are checked. The result is either a fully
 * populated instance or a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;

public final class FlipperFormBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropdown;

  @NonNull
  public final DualInputBinding tabOne;

  @NonNull
  public final TextInputBinding tabTwo;

  @NonNull
  public final SingleInputBinding tabThree;

  @NonNull
  public final TripleInputBinding tabFour;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FlipperFormBinding3(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropdown, @NonNull DualInputBinding tabOne,
      @NonNull TextInputBinding tabTwo, @NonNull SingleInputBinding tabThree,
      @NonNull TripleInputBinding tabFour, @NonNull TextInputLayout inputLayout,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.inputLayout = inputLayout;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, since the return statement casts it.
   */
  @NonNull
  public static FlipperFormBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.flipperDropdown;
      MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = ResourceIds.flipperTabOne;
      // Fetched as a plain View because only its id is known at this level; its typed children are
      // reached through the nested DualInputBinding.
      View tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out unchanged, before tabTwo and the later
      // ids are looked up.
      DualInputBinding binding_tabOne = DualInputBinding.bind(tabOne);

      id = ResourceIds.flipperTabTwo;
      View tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }
      TextInputBinding binding_tabTwo = TextInputBinding.bind(tabTwo);

      id = ResourceIds.flipperTabThree;
      View tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }
      SingleInputBinding binding_tabThree = SingleInputBinding.bind(tabThree);

      id = ResourceIds.flipperTabFour;
      View tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }
      TripleInputBinding binding_tabFour = TripleInputBinding.bind(tabFour);

      id = ResourceIds.flipperInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      return new FlipperFormBinding3((LinearLayout) rootView, dropdown, binding_tabOne, binding_tabTwo,
          binding_tabThree, binding_tabFour, inputLayout, flipper);
    }
    // If every view through tabFour is found but inputLayout is not, id still holds
    // ResourceIds.flipperInputLayout here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
