/*
 * Wraps an already-inflated LinearLayout form and exposes its two dropdowns, three text inputs and
 * two input layouts as typed final fields. Instances come only from the static bind method. It
 * looks each view up by id in a fixed order and either returns a fully populated binding or throws
 * a NullPointerException naming the first id it could not find. Callers pass in a view they have
 * inflated themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;

public final class DualSelectorFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView unitDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView sourceDropdown;

  @NonNull
  public final TextInputEditText valueInput;

  @NonNull
  public final TextInputEditText ratioInput;

  @NonNull
  public final TextInputEditText extraInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  /**
   * Private so that every instance has passed the null checks in bind; the constructor itself
   * checks nothing.
   */
  private DualSelectorFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView unitDropdown,
      @NonNull MaterialAutoCompleteTextView sourceDropdown, @NonNull TextInputEditText valueInput,
      @NonNull TextInputEditText ratioInput, @NonNull TextInputEditText extraInput,
      @NonNull TextInputLayout firstLayout, @NonNull TextInputLayout secondLayout) {
    this.rootView = rootView;
    this.unitDropdown = unitDropdown;
    this.sourceDropdown = sourceDropdown;
    this.valueInput = valueInput;
    this.ratioInput = ratioInput;
    this.extraInput = extraInput;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must itself be a LinearLayout, because the return statement casts it; otherwise all
   * seven lookups can succeed and the cast still throws ClassCastException.
   */
  @NonNull
  public static DualSelectorFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a null result leaves id holding exactly the
      // failing id. For example, if unitDropdown and sourceDropdown are found but valueInput is
      // not, id equals ResourceIds.dualValueInput when control reaches the throw.
      id = ResourceIds.dualUnitDropdown;
      MaterialAutoCompleteTextView unitDropdown = ViewBindings.findChildViewById(rootView, id);
      if (unitDropdown == null) {
        break missingId;
      }

      id = ResourceIds.dualSourceDropdown;
      MaterialAutoCompleteTextView sourceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (sourceDropdown == null) {
        break missingId;
      }

      id = ResourceIds.dualValueInput;
      TextInputEditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = ResourceIds.dualRatioInput;
      TextInputEditText ratioInput = ViewBindings.findChildViewById(rootView, id);
      if (ratioInput == null) {
        break missingId;
      }

      id = ResourceIds.dualExtraInput;
      TextInputEditText extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      id = ResourceIds.dualFirstLayout;
      TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.dualSecondLayout;
      TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      return new DualSelectorFormBinding((LinearLayout) rootView, unitDropdown, sourceDropdown,
          valueInput, ratioInput, extraInput, firstLayout, secondLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. Only the first missing view is reported, since the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
