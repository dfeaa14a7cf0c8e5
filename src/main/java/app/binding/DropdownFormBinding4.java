/*
 * Binds a LinearLayout that already holds a dropdown, four text inputs and a TextInputLayout.
 * There is no inflate method, so the caller must pass a view that already contains this layout.
 * bind looks up the six ids in field order and throws on the first one with no match, naming it,
 * so a returned binding always has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResourceIds;

public final class DropdownFormBinding4 implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Found by resId2131361902 and checked first; a view of another class under that id throws
     * ClassCastException on assignment.
     */
    public final MaterialAutoCompleteTextView dropdown;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;
    public final TextInputLayout inputLayout;

    private DropdownFormBinding4(LinearLayout rootView, MaterialAutoCompleteTextView dropdown, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.dropdown = dropdown;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownFormBinding4 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.resId2131361902;
            MaterialAutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
            if (dropdown != null) {
                id = ResourceIds.resId2131362230;
                TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
                if (firstInput != null) {
                    id = ResourceIds.resId2131362239;
                    TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
                    if (secondInput != null) {
                        id = ResourceIds.resId2131362248;
                        TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
                        if (thirdInput != null) {
                            id = ResourceIds.resId2131362249;
                            TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
                            if (fourthInput != null) {
                                id = ResourceIds.resId2131362799;
                                // Looked up last, so it is reached only after the dropdown and all
                                // four inputs were found.
                                TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                                if (inputLayout != null) {
                                    // Reached only when all six views were found; the root must be
                                    // a LinearLayout or the cast throws.
                                    return new DropdownFormBinding4((LinearLayout) rootView, dropdown, firstInput, secondInput, thirdInput, fourthInput, inputLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the id that had no match.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
