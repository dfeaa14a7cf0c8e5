/*
 * Binds the views of a form layout holding a dropdown, a text field inside an input layout, a
 * label, two buttons and two nested include bindings. The inflate overloads create
 * Layout.dropdownForm and delegate to bind. bind checks eight ids in a fixed order and throws on
 * the first one missing. Success yields an instance whose public fields are all final and
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class DropdownFormBinding implements ViewBinding {
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public final TextInputEditText editText;
    public final ToolbarTitleBinding footerBar;
    public final FrameBinding2 headerBar;
    public final AppCompatTextView label;
    public final MaterialAutoCompleteTextView dropdown;
    public final TextInputLayout inputLayout;

    private final LinearLayout rootLayout;

    /**
     * Parameter order follows the bind lookup order. The two MaterialButton parameters share a
     * type, so swapping them in a call would compile yet attach buttonPrimary to the secondary
     * view.
     */
    private DropdownFormBinding(LinearLayout rootLayout, MaterialAutoCompleteTextView dropdown,
                                MaterialButton buttonPrimary, MaterialButton buttonSecondary,
                                TextInputEditText editText, FrameBinding2 headerBar,
                                ToolbarTitleBinding footerBar, TextInputLayout inputLayout,
                                AppCompatTextView label) {
        this.rootLayout = rootLayout;
        this.dropdown = dropdown;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.editText = editText;
        this.headerBar = headerBar;
        this.footerBar = footerBar;
        this.inputLayout = inputLayout;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * derived from a parent.
     */
    public static DropdownFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DropdownFormBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the inflated root itself, which bind casts to LinearLayout.
        // Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(Layout.dropdownForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DropdownFormBinding bind(View rootView) {
        // A missing view breaks out with id holding its resource id.
        int id;
        missingId: {
            // The first id in this sequence that is not found is the one reported. For example, if
            // the dropdown and both buttons exist but formEditText does not, the message names
            // formEditText.
            id = ResourceIds.formDropdown;
            MaterialAutoCompleteTextView dropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }

            id = ResourceIds.primaryButton;
            MaterialButton buttonPrimary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
                break missingId;
            }

            id = ResourceIds.secondaryButton;
            MaterialButton buttonSecondary = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = ResourceIds.formEditText;
            TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ResourceIds.frameInclude;
            View headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }
            // The found include root is bound by FrameBinding2.bind before moving on. An exception
            // from that nested bind is not caught here.
            FrameBinding2 headerBarBinding = FrameBinding2.bind(headerBar);

            id = ResourceIds.toolbarTitleInclude;
            View footerBar = ViewBindings.findChildViewById(rootView, id);
            if (footerBar == null) {
                break missingId;
            }
            ToolbarTitleBinding footerBarBinding = ToolbarTitleBinding.bind(footerBar);

            id = ResourceIds.formInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.formLabel;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root cast happens last, so a root
            // that is not a LinearLayout throws ClassCastException only after every child was
            // found.
            return new DropdownFormBinding((LinearLayout) rootView, dropdown, buttonPrimary,
                    buttonSecondary, editText, headerBarBinding, footerBarBinding, inputLayout, label);
        }
        // Runs only after a break, turning the id of the missing view into its resource name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
