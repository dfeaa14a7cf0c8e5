/*
 * Binds a view tree with a LinearLayout root: one auto-complete input, its TextInputLayout, a
 * ViewFlipper and three nested sub-bindings. Only bind is provided, so the caller supplies an
 * already inflated view. bind looks views up in a fixed order and passes the header, body and
 * footer subtrees to DualInputBinding, TripleInputBinding and SingleFieldAltBinding. It stops at
 * the first missing ID with a NullPointerException naming that resource.
 */
package app.binding;

import android.view.View;

import app.resources.ResourceIds;

public final class FlipperBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView input;

    /**
     * Built by DualInputBinding.bind from the subtree with ID ResourceIds.flipperHeader, so its
     * views are found inside that subtree.
     */
    @androidx.annotation.NonNull
    public final DualInputBinding headerBinding;

    /**
     * Built by TripleInputBinding.bind from the subtree with ID ResourceIds.flipperBody, which is
     * looked up only after the header has bound.
     */
    @androidx.annotation.NonNull
    public final TripleInputBinding bodyBinding;

    @androidx.annotation.NonNull
    public final SingleFieldAltBinding footerBinding;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    /**
     * Cast to ViewFlipper in bind. It is the last lookup, so it is reported missing only when
     * every earlier view exists.
     */
    @androidx.annotation.NonNull
    public final android.widget.ViewFlipper flipper;

    /**
     * Private; bind is the only caller, and it passes only references it has already checked for
     * null.
     */
    private FlipperBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.textfield.MaterialAutoCompleteTextView input,
            @androidx.annotation.NonNull DualInputBinding headerBinding,
            @androidx.annotation.NonNull TripleInputBinding bodyBinding,
            @androidx.annotation.NonNull SingleFieldAltBinding footerBinding,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout inputLayout,
            @androidx.annotation.NonNull android.widget.ViewFlipper flipper) {
        this.rootView = rootView;
        this.input = input;
        this.headerBinding = headerBinding;
        this.bodyBinding = bodyBinding;
        this.footerBinding = footerBinding;
        this.inputLayout = inputLayout;
        this.flipper = flipper;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FlipperBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id tracks the lookup in progress, so after any break the error message names the view
        // that was not found.
        missingId: {
            id = ResourceIds.flipperInput;
            com.google.android.material.textfield.MaterialAutoCompleteTextView input = (com.google.android.material.textfield.MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (input != null) {
                id = ResourceIds.flipperHeader;
                View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (headerView != null) {
                    // Sub-bindings are created inside the chain as soon as their root is found. If
                    // DualInputBinding.bind throws, the body and footer are never looked up, and
                    // that exception replaces the missing-ID message.
                    DualInputBinding headerBinding = DualInputBinding.bind(headerView);

                    id = ResourceIds.flipperBody;
                    View bodyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (bodyView != null) {
                        TripleInputBinding bodyBinding = TripleInputBinding.bind(bodyView);

                        id = ResourceIds.flipperFooter;
                        View footerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            SingleFieldAltBinding footerBinding = SingleFieldAltBinding.bind(footerView);

                            id = ResourceIds.flipperInputLayout;
                            com.google.android.material.textfield.TextInputLayout inputLayout = (com.google.android.material.textfield.TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (inputLayout != null) {
                                id = ResourceIds.flipper;
                                android.widget.ViewFlipper flipper = (android.widget.ViewFlipper) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (flipper != null) {
                                    // The root is cast to LinearLayout only here, after all six
                                    // lookups, so a wrong root type is noticed only when every
                                    // child is present.
                                    return new FlipperBinding((android.widget.LinearLayout) rootView, input, headerBinding, bodyBinding, footerBinding, inputLayout, flipper);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Example: if only flipperInputLayout is absent, the first four lookups succeed, id is
        // left at ResourceIds.flipperInputLayout, and its resource name is what the message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
