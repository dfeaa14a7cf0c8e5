/*
 * Binds an already inflated LinearLayout holding three text inputs and a text view. There is no
 * inflate method, so the caller supplies the view. bind searches the four ids in field order and
 * throws on the first one with no match, naming it, so a returned binding has no null fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class FieldFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final AppCompatTextView hintText;

    private FieldFormBinding(LinearLayout rootView, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, AppCompatTextView hintText) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.resId2131362229;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput != null) {
                id = ResourceIds.resId2131362238;
                TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
                if (secondInput != null) {
                    id = ResourceIds.resId2131362247;
                    TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
                    if (thirdInput != null) {
                        id = ResourceIds.resId2131362962;
                        AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
                        if (hintText != null) {
                            // Reached only when all four views were found; a root that is not a
                            // LinearLayout fails at this cast.
                            return new FieldFormBinding((LinearLayout) rootView, firstInput, secondInput, thirdInput, hintText);
                        }
                    }
                }
            }
        }
        // Reports the full resource name of the id whose search returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
