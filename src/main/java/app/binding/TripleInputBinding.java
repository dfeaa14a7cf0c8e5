/*
 * Binds an already inflated LinearLayout root holding three TextInputEditText fields. bind looks
 * them up first, second, third and throws a NullPointerException naming the first id not found.
 * With all three present, it builds an instance whose fields never change.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class TripleInputBinding implements ViewBinding {
    public final TextInputEditText firstEditText;
    public final TextInputEditText secondEditText;
    public final TextInputEditText thirdEditText;

    private final LinearLayout rootLayout;

    /**
     * All three parameters share a type, so argument order alone decides which view lands in which
     * field.
     */
    private TripleInputBinding(LinearLayout rootLayout, TextInputEditText firstEditText,
                               TextInputEditText secondEditText, TextInputEditText thirdEditText) {
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static TripleInputBinding bind(View rootView) {
        // A missing view breaks out with id holding its resource id.
        int id;
        missingId: {
            // If only the third field is absent, id holds ResourceIds.tripleThirdInput when the
            // block exits, and the message names it.
            id = ResourceIds.tripleFirstInput;
            TextInputEditText firstEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = ResourceIds.tripleSecondInput;
            TextInputEditText secondEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = ResourceIds.tripleThirdInput;
            TextInputEditText thirdEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            // The LinearLayout cast runs after the lookups, so a root of another type fails here
            // with ClassCastException.
            return new TripleInputBinding((LinearLayout) rootView, firstEditText, secondEditText,
                    thirdEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
