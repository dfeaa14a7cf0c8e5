/*
 * Binds a LinearLayout root containing two TextInputEditText fields, which bind looks up first,
 * then second. There is no inflate method, so the caller must supply a root that is already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ResourceIds;

public final class DualInputBinding implements ViewBinding {
    public final TextInputEditText firstEditText;
    public final TextInputEditText secondEditText;

    private final LinearLayout rootLayout;

    private DualInputBinding(LinearLayout rootLayout, TextInputEditText firstEditText,
                             TextInputEditText secondEditText) {
        this.rootLayout = rootLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static DualInputBinding bind(View rootView) {
        // A missing view breaks out with id holding its resource id.
        int id;
        missingId: {
            // If both fields are missing, only dualFirstInput is reported, because the block exits
            // at the first null.
            id = ResourceIds.dualFirstInput;
            TextInputEditText firstEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstEditText == null) {
                break missingId;
            }

            id = ResourceIds.dualSecondInput;
            TextInputEditText secondEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A root of another type throws
            // ClassCastException here.
            return new DualInputBinding((LinearLayout) rootView, firstEditText, secondEditText);
        }
        // getResourceName converts the failing id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
