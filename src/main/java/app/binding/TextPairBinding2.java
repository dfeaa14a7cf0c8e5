/*
 * Binds a LinearLayout root to its two text inputs. bind resolves both by id and throws, naming
 * the absent view, if either is missing; there is no inflate method, so callers bind an already
 * inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import app.resources.ResourceIds;

public final class TextPairBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    private TextPairBinding2(@NonNull LinearLayout rootView, @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding2 bind(@NonNull View view) {

        // id holds the lookup in progress, and a null result breaks to the throw, so the message
        // names the first missing input. If both are missing, only firstInput is reported.
        int id = ResourceIds.firstInput;
        missingId: {
            TextInputEditText firstInput = ViewBindings.findChildViewById(view, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ResourceIds.secondInput;
            TextInputEditText secondInput = ViewBindings.findChildViewById(view, id);
            if (secondInput == null) {
                break missingId;
            }

            // Built only when both inputs are found; the cast requires the root to be a
            // LinearLayout.
            return new TextPairBinding2((LinearLayout) view, firstInput, secondInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
