/*
 * Gives typed, final references to a dropdown, an input layout, a ViewFlipper and three step
 * views, each step wrapped in its own binding type. There is no inflate method here, so the tree
 * must already exist and be passed to bind. bind finds each id under the root, fails at the first
 * absent one with missing's NullPointerException, binds the three steps, casts the root to
 * LinearLayout and calls the constructor.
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

/**
 * Binding for a layout with a dropdown, three included step layouts, an
 * input layout and a ViewFlipper.
 */
public final class DropdownFlipperBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final MaterialAutoCompleteTextView dropdown;
    @NonNull public final TextInputLayout inputLayout;
    @NonNull public final ViewFlipper flipper;

    /**
     * The three steps use different binding classes (DualInputBinding, TripleInputBinding,
     * SingleFieldAltBinding), one for each id flipperStepOne to flipperStepThree.
     */
    @NonNull public final DualInputBinding stepOne;
    @NonNull public final TripleInputBinding stepTwo;
    @NonNull public final SingleFieldAltBinding stepThree;
    /**
     * The parameter order (dropdown, three steps, inputLayout, flipper) differs from the field
     * declaration order. Follow this list when changing the call in bind.
     */
    private DropdownFlipperBinding(@NonNull LinearLayout rootView,
                                   @NonNull MaterialAutoCompleteTextView dropdown,
                                   @NonNull DualInputBinding stepOne,
                                   @NonNull TripleInputBinding stepTwo,
                                   @NonNull SingleFieldAltBinding stepThree,
                                   @NonNull TextInputLayout inputLayout,
                                   @NonNull ViewFlipper flipper) {
        this.rootView = rootView;
        this.dropdown = dropdown;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
        this.inputLayout = inputLayout;
        this.flipper = flipper;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static DropdownFlipperBinding bind(@NonNull View rootView) {
        // The dropdown is checked first, then the steps in order, then inputLayout and flipper.
        // The first absent id is the one named in the exception.
        MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, ResourceIds.flipperDropdown);
        if (dropdown == null) throw missing(ResourceIds.flipperDropdown, rootView);
        View flipChildOne = ViewBindings.findChildViewById(rootView, ResourceIds.flipperStepOne);
        if (flipChildOne == null) throw missing(ResourceIds.flipperStepOne, rootView);
        DualInputBinding stepOneBinding = DualInputBinding.bind(flipChildOne);
        View flipChildTwo = ViewBindings.findChildViewById(rootView, ResourceIds.flipperStepTwo);
        if (flipChildTwo == null) throw missing(ResourceIds.flipperStepTwo, rootView);
        TripleInputBinding stepTwoBinding = TripleInputBinding.bind(flipChildTwo);
        View flipChildThree = ViewBindings.findChildViewById(rootView, ResourceIds.flipperStepThree);
        if (flipChildThree == null) throw missing(ResourceIds.flipperStepThree, rootView);
        SingleFieldAltBinding stepThreeBinding = SingleFieldAltBinding.bind(flipChildThree);
        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, ResourceIds.flipperInputLayout);
        if (inputLayout == null) throw missing(ResourceIds.flipperInputLayout, rootView);
        ViewFlipper flipper = ViewBindings.findChildViewById(rootView, ResourceIds.viewFlipper);
        if (flipper == null) throw missing(ResourceIds.viewFlipper, rootView);
        // The root is cast only once every child is found, so a missing child is reported before a
        // non-LinearLayout root.
        return new DropdownFlipperBinding((LinearLayout) rootView,
            dropdown, 
            stepOneBinding, stepTwoBinding, stepThreeBinding, inputLayout, flipper);
    }

    /**
     * Returns the exception so callers write throw missing(...). The message names the id's
     * resource via getResourceName.
     */
    private static NullPointerException missing(int id, View root) {
        return new NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
