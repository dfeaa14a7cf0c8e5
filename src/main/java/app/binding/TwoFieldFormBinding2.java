/*
 * Binds an already inflated LinearLayout holding two text inputs, found by two consecutive
 * constants. There is no inflate method. bind throws on the first missing input, naming it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class TwoFieldFormBinding2 implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;

    private TwoFieldFormBinding2(LinearLayout rootView, TextInputEditText firstInput, TextInputEditText secondInput) {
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
    public static TwoFieldFormBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.resId2131362214;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput != null) {
                id = ResourceIds.resId2131362215;
                TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
                if (secondInput != null) {
                    return new TwoFieldFormBinding2((LinearLayout) rootView, firstInput, secondInput);
                }
            }
        }
        // Reached only when one of the two searches returned null; the message uses that id's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
