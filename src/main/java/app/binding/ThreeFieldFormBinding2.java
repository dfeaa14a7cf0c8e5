/*
 * Binds an already inflated LinearLayout holding three text inputs, found by three ids in field
 * order. There is no inflate method, so the caller must pass a view that already contains this
 * layout. bind throws on the first id with no match and names it, so a returned binding has all
 * three inputs set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.ResourceIds;

public final class ThreeFieldFormBinding2 implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;

    private ThreeFieldFormBinding2(LinearLayout rootView, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeFieldFormBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.resId2131362129;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput != null) {
                id = ResourceIds.resId2131362159;
                TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                if (emailInput != null) {
                    id = ResourceIds.resId2131362171;
                    TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                    if (phoneInput != null) {
                        // Reached only when all three inputs were found; the root must be a
                        // LinearLayout for this cast to succeed.
                        return new ThreeFieldFormBinding2((LinearLayout) rootView, nameInput, emailInput, phoneInput);
                    }
                }
            }
        }
        // Names the id whose search returned null by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
