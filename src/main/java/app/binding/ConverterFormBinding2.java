/*
 * Gives typed access to the converter form's dropdowns, text inputs, their surrounding input
 * layouts and three nested sections. Either inflate method inflates the layout and passes its root
 * to bind. bind resolves twelve children by id in a fixed order and wraps the header, summary and
 * footer containers in their own binding objects. Binding stops at the first missing child with an
 * exception naming it, and the root must be a LinearLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * Instances come only from bind through the private constructor; each field is final and assigned
 * once.
 */
public final class ConverterFormBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputEditText amountInput;

    @NonNull
    public final TextInputLayout amountLayout;

    @NonNull
    public final TextInputEditText rateInput;

    @NonNull
    public final TextInputLayout rateLayout;

    @NonNull
    public final TextInputEditText resultInput;

    @NonNull
    public final TextInputLayout resultLayout;

    /**
     * noteLayout is the only input layout without a matching edit-text field here, so bind
     * resolves just the layout for it.
     */
    @NonNull
    public final TextInputLayout noteLayout;

    @NonNull
    public final MaterialAutoCompleteTextView fromUnitDropdown;

    @NonNull
    public final MaterialAutoCompleteTextView toUnitDropdown;

    /**
     * headerSection, summarySection and footerSection hold nested bindings, each built by its own
     * bind method from the container view with that id.
     */
    @NonNull
    public final FrameBinding2 headerSection;

    @NonNull
    public final ButtonPairBinding summarySection;

    @NonNull
    public final ToolbarTitleBinding footerSection;

    private ConverterFormBinding2(@NonNull LinearLayout rootView, @NonNull TextInputEditText amountInput, @NonNull TextInputLayout amountLayout, @NonNull TextInputEditText rateInput, @NonNull TextInputLayout rateLayout, @NonNull TextInputEditText resultInput, @NonNull TextInputLayout resultLayout, @NonNull TextInputLayout noteLayout, @NonNull MaterialAutoCompleteTextView fromUnitDropdown, @NonNull MaterialAutoCompleteTextView toUnitDropdown, @NonNull FrameBinding2 headerSection, @NonNull ButtonPairBinding summarySection, @NonNull ToolbarTitleBinding footerSection) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.rateInput = rateInput;
        this.rateLayout = rateLayout;
        this.resultInput = resultInput;
        this.resultLayout = resultLayout;
        this.noteLayout = noteLayout;
        this.fromUnitDropdown = fromUnitDropdown;
        this.toUnitDropdown = toUnitDropdown;
        this.headerSection = headerSection;
        this.summarySection = summarySection;
        this.footerSection = footerSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConverterFormBinding2 bind(@NonNull View view) {

        // id tracks the lookup in progress so the exception after the labeled block can name the
        // view that failed. Lookup order differs from field order: every edit text is resolved
        // before any input layout. So if amountInput and amountLayout were both missing,
        // amountInput would be reported, since the first null ends the block.
        int id = ResourceIds.fromUnitDropdown;
        missingId: {
            MaterialAutoCompleteTextView fromUnitDropdown = ViewBindings.findChildViewById(view, id);
            if (fromUnitDropdown == null) {
                break missingId;
            }

            id = ResourceIds.toUnitDropdown;
            MaterialAutoCompleteTextView toUnitDropdown = ViewBindings.findChildViewById(view, id);
            if (toUnitDropdown == null) {
                break missingId;
            }

            id = ResourceIds.amountInput;
            TextInputEditText amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) {
                break missingId;
            }

            id = ResourceIds.rateInput;
            TextInputEditText rateInput = ViewBindings.findChildViewById(view, id);
            if (rateInput == null) {
                break missingId;
            }

            id = ResourceIds.resultInput;
            TextInputEditText resultInput = ViewBindings.findChildViewById(view, id);
            if (resultInput == null) {
                break missingId;
            }

            id = ResourceIds.headerSection;
            View headerSection = ViewBindings.findChildViewById(view, id);
            if (headerSection == null) {
                break missingId;
            }
            // A nested bind runs as soon as its container is found, so an exception from inside it
            // surfaces before the input layouts are looked up.
            FrameBinding2 binding_headerSection = FrameBinding2.bind(headerSection);

            id = ResourceIds.summarySection;
            View summarySection = ViewBindings.findChildViewById(view, id);
            if (summarySection == null) {
                break missingId;
            }
            // summarySection is the only section here that uses ButtonPairBinding; the other two
            // use the same binding classes as the other layouts in this package.
            ButtonPairBinding binding_summarySection = ButtonPairBinding.bind(summarySection);

            id = ResourceIds.footerSection;
            View footerSection = ViewBindings.findChildViewById(view, id);
            if (footerSection == null) {
                break missingId;
            }
            ToolbarTitleBinding binding_footerSection = ToolbarTitleBinding.bind(footerSection);

            id = ResourceIds.amountLayout;
            TextInputLayout amountLayout = ViewBindings.findChildViewById(view, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = ResourceIds.rateLayout;
            TextInputLayout rateLayout = ViewBindings.findChildViewById(view, id);
            if (rateLayout == null) {
                break missingId;
            }

            id = ResourceIds.resultLayout;
            TextInputLayout resultLayout = ViewBindings.findChildViewById(view, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = ResourceIds.noteLayout;
            TextInputLayout noteLayout = ViewBindings.findChildViewById(view, id);
            if (noteLayout == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ConverterFormBinding2((LinearLayout) view, amountInput, amountLayout, rateInput,
                    rateLayout, resultInput, resultLayout, noteLayout, fromUnitDropdown, toUnitDropdown,
                    binding_headerSection, binding_summarySection, binding_footerSection);
        }
        // Only a break reaches this line; getResourceName converts the failed id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConverterFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConverterFormBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {

        // The inflater gets parent only to derive layout params; the explicit addView below does
        // the attaching. A true attachToParent with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(Layout.converter_form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because attachment happens before bind, a missing child can leave the root attached to
        // parent when the exception propagates.
        return bind(root);
    }
}
