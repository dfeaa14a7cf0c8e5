/*
 * Binds five text input fields under a LinearLayout root. bind looks up formInput1 to formInput5
 * in that order and builds the binding only when all five are present. The first missing one stops
 * the search, and its resource name goes into a NullPointerException. There is no inflate, so the
 * view always comes from the caller.
 */
package app.binding;

import app.resources.ResourceIds;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * input1 to input5 map one-to-one to ResourceIds.formInput1 to formInput5. Each must be a
     * TextInputEditText or a subclass, which the cast in bind checks.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText input1;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText input2;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText input3;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText input4;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText input5;

    private FormBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText input1,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText input2,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText input3,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText input4,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText input5) {
        this.rootView = rootView;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FormBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // The labelled block lets each nested failure reach the shared error handling below with
        // one break, with id set to the last ID tried.
        missingId: {
            id = ResourceIds.formInput1;
            com.google.android.material.textfield.TextInputEditText input1 = (com.google.android.material.textfield.TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (input1 != null) {
                id = ResourceIds.formInput2;
                com.google.android.material.textfield.TextInputEditText input2 = (com.google.android.material.textfield.TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (input2 != null) {
                    id = ResourceIds.formInput3;
                    com.google.android.material.textfield.TextInputEditText input3 = (com.google.android.material.textfield.TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (input3 != null) {
                        id = ResourceIds.formInput4;
                        com.google.android.material.textfield.TextInputEditText input4 = (com.google.android.material.textfield.TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (input4 != null) {
                            id = ResourceIds.formInput5;
                            com.google.android.material.textfield.TextInputEditText input5 = (com.google.android.material.textfield.TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (input5 != null) {
                                // All five inputs share one type, so swapped arguments would
                                // compile. Keep the order input1 through input5 to match the
                                // fields.
                                return new FormBinding((android.widget.LinearLayout) rootView, input1, input2, input3, input4, input5);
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
        // Example: if formInput2 is missing, input1 is found, id becomes ResourceIds.formInput2,
        // the lookup returns null and the block is left. The message then names formInput2, and
        // formInput3 to formInput5 are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
