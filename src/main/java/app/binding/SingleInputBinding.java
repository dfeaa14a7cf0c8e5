/*
 * Binds a LinearLayout root holding one TextInputEditText found by ResourceIds.singleInput. bind
 * is the only factory, so the caller supplies an inflated view. A missing input raises a
 * NullPointerException naming the resource.
 */
package app.binding;

import app.resources.ResourceIds;

public final class SingleInputBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText input;

    private SingleInputBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SingleInputBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = ResourceIds.singleInput;
            com.google.android.material.textfield.TextInputEditText input = (com.google.android.material.textfield.TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (input != null) {
                // The root is cast to LinearLayout only after the input is found, so a missing
                // input is reported before a wrong root type would be.
                return new SingleInputBinding((android.widget.LinearLayout) rootView, input);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
