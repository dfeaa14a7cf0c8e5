/*
 * Wraps a LinearLayout root and its single text input, resolving the input by id in bind and
 * failing if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import app.resources.ResourceIds;

public final class TextInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText input;

    private TextInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With only one lookup, a direct throw replaces the labeled block the other bindings use. The
     * root is cast to LinearLayout, so any other root type throws ClassCastException.
     */
    @NonNull
    public static TextInputBinding bind(@NonNull View view) {

        int id = ResourceIds.input;
        TextInputEditText input = ViewBindings.findChildViewById(view, id);
        if (input == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new TextInputBinding((LinearLayout) view, input);
    }
}
