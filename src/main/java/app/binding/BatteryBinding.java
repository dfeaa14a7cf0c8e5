/*
 * Holds typed references to the views of the battery layout so callers reach them without repeated
 * id lookups. Either inflate method creates the layout and hands its root to bind. bind looks up
 * each required child by id, wraps the two nested sections in their own binding objects and builds
 * the instance. The first missing child stops binding with an exception naming its id. The root is
 * cast to LinearLayout, so the layout's root must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import e.sk.unitconverter.ui.custom.BatteryView;
import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once there.
 */
public final class BatteryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BatteryView batteryView;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView resultText;

    @NonNull
    public final AppCompatTextView sourceText;

    @NonNull
    public final AppCompatTextView targetText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * A nested binding, not a raw view: bind builds it from the child found under the
     * headerSection id.
     */
    @NonNull
    public final FrameBinding2 headerSection;

    @NonNull
    public final ToolbarTitleBinding footerSection;

    /**
     * The parameter order differs from the field declaration order, so the call in bind must pass
     * the arguments in exactly this sequence.
     */
    private BatteryBinding(@NonNull LinearLayout rootView, @NonNull BatteryView batteryView, @NonNull FrameBinding2 headerSection, @NonNull ToolbarTitleBinding footerSection, @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView resultText, @NonNull AppCompatTextView sourceText, @NonNull AppCompatTextView targetText, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView unitText, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.batteryView = batteryView;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.noteText = noteText;
        this.resultText = resultText;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatteryBinding bind(@NonNull View view) {

        // id always holds the id being looked up at that moment, so when a lookup returns null and
        // control breaks out of the labeled block, the exception below names that view. Lookups
        // run in a fixed order, and the first null ends the search. For example, if headerSection
        // and noteText were both missing, only headerSection would be reported.
        int id = ResourceIds.batteryView;
        missingId: {
            BatteryView batteryView = ViewBindings.findChildViewById(view, id);
            if (batteryView == null) {
                break missingId;
            }

            id = ResourceIds.headerSection;
            View headerSection = ViewBindings.findChildViewById(view, id);
            if (headerSection == null) {
                break missingId;
            }
            // The nested binding is built as soon as its container is found, so an exception from
            // FrameBinding2.bind propagates before the remaining lookups run.
            FrameBinding2 binding_headerSection = FrameBinding2.bind(headerSection);

            id = ResourceIds.footerSection;
            View footerSection = ViewBindings.findChildViewById(view, id);
            if (footerSection == null) {
                break missingId;
            }
            ToolbarTitleBinding binding_footerSection = ToolbarTitleBinding.bind(footerSection);

            id = ResourceIds.noteText;
            AppCompatTextView noteText = ViewBindings.findChildViewById(view, id);
            if (noteText == null) {
                break missingId;
            }

            id = ResourceIds.resultText;
            AppCompatTextView resultText = ViewBindings.findChildViewById(view, id);
            if (resultText == null) {
                break missingId;
            }

            id = ResourceIds.sourceText;
            AppCompatTextView sourceText = ViewBindings.findChildViewById(view, id);
            if (sourceText == null) {
                break missingId;
            }

            id = ResourceIds.targetText;
            AppCompatTextView targetText = ViewBindings.findChildViewById(view, id);
            if (targetText == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.unitText;
            AppCompatTextView unitText = ViewBindings.findChildViewById(view, id);
            if (unitText == null) {
                break missingId;
            }

            id = ResourceIds.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
            // view passed in is not a LinearLayout.
            return new BatteryBinding((LinearLayout) view, batteryView, binding_headerSection,
                    binding_footerSection, noteText, resultText, sourceText, targetText, titleText,
                    unitText, valueText);
        }
        // Reached only through a break. getResourceName turns the numeric id left in id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BatteryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent, so it gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Passing parent with attach set to false lets the inflater derive layout params for the
        // root from parent while attachment is left to the next step. When attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(Layout.battery_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a child is missing, the root may already sit
        // in parent when the exception is thrown.
        return bind(root);
    }
}
