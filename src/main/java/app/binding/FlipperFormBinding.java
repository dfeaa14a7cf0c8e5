/*
 * Binds a LinearLayout root that holds a dropdown, an input layout, a ViewFlipper and four
 * included sections, each wrapped in its own nested binding. There is no inflate counterpart here,
 * so bind expects an already inflated root. Lookups run in a fixed order, and the first miss ends
 * the method with a NullPointerException naming that id. Otherwise all seven references are passed
 * to the constructor and stay fixed.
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

public final class FlipperFormBinding implements ViewBinding {
    public final MaterialAutoCompleteTextView dropdown;
    public final SingleFieldBinding sectionA;
    public final DualFieldBinding sectionB;
    public final WideFieldBinding sectionC;
    public final InputPairBinding sectionD;
    public final TextInputLayout inputLayout;
    public final ViewFlipper viewFlipper;

    private final LinearLayout rootLayout;

    /**
     * Nested bindings arrive under their class names and are stored as sectionA through sectionD
     * in the same order. The lettered fields therefore map to the SingleField, DualField,
     * WideField and InputPair bindings respectively.
     */
    private FlipperFormBinding(LinearLayout rootLayout,
                               MaterialAutoCompleteTextView dropdown, SingleFieldBinding singleFieldBinding,
                               DualFieldBinding dualFieldBinding, WideFieldBinding wideFieldBinding,
                               InputPairBinding inputPairBinding, TextInputLayout inputLayout,
                               ViewFlipper viewFlipper) {
        this.rootLayout = rootLayout;
        this.dropdown = dropdown;
        this.sectionA = singleFieldBinding;
        this.sectionB = dualFieldBinding;
        this.sectionC = wideFieldBinding;
        this.sectionD = inputPairBinding;
        this.inputLayout = inputLayout;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static FlipperFormBinding bind(View rootView) {
        // A missing view breaks out with id holding its resource id.
        int id;
        missingId: {
            id = ResourceIds.flipperDropdown;
            MaterialAutoCompleteTextView dropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }

            id = ResourceIds.singleFieldInclude;
            // Each included section takes the same two steps: find its root by id, then bind that
            // root with the section's own binding class. An exception from a nested bind
            // propagates unchanged.
            View sectionA = ViewBindings.findChildViewById(rootView, id);
            if (sectionA == null) {
                break missingId;
            }
            SingleFieldBinding sectionABinding = SingleFieldBinding.bind(sectionA);

            id = ResourceIds.dualFieldInclude;
            View sectionB = ViewBindings.findChildViewById(rootView, id);
            if (sectionB == null) {
                break missingId;
            }
            DualFieldBinding sectionBBinding = DualFieldBinding.bind(sectionB);

            id = ResourceIds.wideFieldInclude;
            View sectionC = ViewBindings.findChildViewById(rootView, id);
            if (sectionC == null) {
                break missingId;
            }
            WideFieldBinding sectionCBinding = WideFieldBinding.bind(sectionC);

            id = ResourceIds.inputPairInclude;
            View sectionD = ViewBindings.findChildViewById(rootView, id);
            if (sectionD == null) {
                break missingId;
            }
            InputPairBinding sectionDBinding = InputPairBinding.bind(sectionD);

            id = ResourceIds.flipperInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The ViewFlipper is looked up last, so a missing flipper is reported only when every
            // section before it was found.
            id = ResourceIds.viewFlipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            return new FlipperFormBinding((LinearLayout) rootView, dropdown, sectionABinding, sectionBBinding,
                    sectionCBinding, sectionDBinding, inputLayout, viewFlipper);
        }
        // Reached only through a break, with id still holding the lookup that failed. For example,
        // it holds ResourceIds.wideFieldInclude when the first two sections exist but the third
        // does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
