/*
 * Binds a form of three text inputs and three input layouts, using only bind on an existing view
 * tree. bind looks up the three inputs first, then the three layouts, and throws missing's
 * NullPointerException at the first absent id. Finally it casts the root to LinearLayout and
 * passes the views to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;

/**
 * Binding for a form with three text inputs and three input layouts.
 */
public final class TextInputFormBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Set from ResourceIds.formNameInput. secondInput and thirdInput come from formEmailInput and
     * formPhoneInput.
     */
    @NonNull public final TextInputEditText firstInput;
    @NonNull public final TextInputEditText secondInput;
    @NonNull public final TextInputEditText thirdInput;
    @NonNull public final TextInputLayout nameLayout;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final TextInputLayout phoneLayout;

    /**
     * The parameter names nameInput, emailInput and phoneInput feed the fields firstInput,
     * secondInput and thirdInput. All six arguments after the root are same-typed pairs, so their
     * order in bind must stay aligned with this list.
     */
    private TextInputFormBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextInputEditText nameInput,
                                 @NonNull TextInputEditText emailInput,
                                 @NonNull TextInputEditText phoneInput,
                                 @NonNull TextInputLayout nameLayout,
                                 @NonNull TextInputLayout emailLayout,
                                 @NonNull TextInputLayout phoneLayout) {
        this.rootView = rootView;
        this.firstInput = nameInput;
        this.secondInput = emailInput;
        this.thirdInput = phoneInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
    }

    /**
     * Returns the root typed as LinearLayout.
     */
    @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static TextInputFormBinding bind(@NonNull View rootView) {
        // c0 to c2 are the inputs and c3 to c5 the layouts, in this constructor order. The first
        // absent id in this order is the one reported.
        TextInputEditText c0 = ViewBindings.findChildViewById(rootView, ResourceIds.formNameInput);
        if (c0 == null) throw missing(ResourceIds.formNameInput, rootView);
        TextInputEditText c1 = ViewBindings.findChildViewById(rootView, ResourceIds.formEmailInput);
        if (c1 == null) throw missing(ResourceIds.formEmailInput, rootView);
        TextInputEditText c2 = ViewBindings.findChildViewById(rootView, ResourceIds.formPhoneInput);
        if (c2 == null) throw missing(ResourceIds.formPhoneInput, rootView);
        TextInputLayout c3 = ViewBindings.findChildViewById(rootView, ResourceIds.formNameLayout);
        if (c3 == null) throw missing(ResourceIds.formNameLayout, rootView);
        TextInputLayout c4 = ViewBindings.findChildViewById(rootView, ResourceIds.formEmailLayout);
        if (c4 == null) throw missing(ResourceIds.formEmailLayout, rootView);
        TextInputLayout c5 = ViewBindings.findChildViewById(rootView, ResourceIds.formPhoneLayout);
        if (c5 == null) throw missing(ResourceIds.formPhoneLayout, rootView);
        // The cast runs only after all six views are found.
        return new TextInputFormBinding((LinearLayout) rootView,
            c0, c1, c2, c3, c4, c5);
    }

    /**
     * The exception is returned so each check can throw it. Its message carries the id's resource
     * name.
     */
    private static NullPointerException missing(int id, View root) {
        return new NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
