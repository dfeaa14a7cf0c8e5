/*
 * Holds typed references to the views a converter form layout needs: five dropdown text fields,
 * five input layouts, a card, a result text, seven dividers and two nested include bindings. A
 * caller either inflates Layout.converterForm through an inflate overload, and both overloads end
 * in bind, or hands an existing root straight to bind. bind looks each id up in a fixed order and
 * stops at the first miss, throwing with that id's resource name. Otherwise it passes all views to
 * the private constructor, so every public field is final and non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class ConverterFormBinding implements ViewBinding {
    public final MaterialAutoCompleteTextView fromInput;
    public final FrameBinding2 header;
    public final MaterialAutoCompleteTextView toInput;
    public final ToolbarTitleBinding footer;
    public final MaterialCardView card;
    public final MaterialAutoCompleteTextView typeInput;
    public final TextInputLayout layoutFirst;
    public final TextInputLayout layoutSecond;
    public final TextInputLayout layoutThird;
    public final TextInputLayout layoutFourth;
    public final TextInputLayout layoutFifth;
    public final AppCompatTextView resultText;
    public final MaterialAutoCompleteTextView unitInput;
    public final MaterialAutoCompleteTextView valueInput;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final View divider7;

    /**
     * Kept private and returned through getRoot(), which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootLayout;

    /**
     * Parameters come in lookup order rather than field declaration order, so the call in bind
     * must list its arguments in exactly this sequence. Swapping two views of the same type, such
     * as fromInput and toInput, would still compile but attach each field to the other view.
     */
    private ConverterFormBinding(LinearLayout rootLayout,
                                 MaterialAutoCompleteTextView typeInput,
                                 MaterialAutoCompleteTextView unitInput, MaterialAutoCompleteTextView fromInput,
                                 MaterialAutoCompleteTextView toInput, MaterialAutoCompleteTextView valueInput,
                                 FrameBinding2 header, ToolbarTitleBinding footer,
                                 MaterialCardView card, TextInputLayout layoutFirst,
                                 TextInputLayout layoutSecond, TextInputLayout layoutThird,
                                 TextInputLayout layoutFourth, TextInputLayout layoutFifth,
                                 AppCompatTextView resultText, View divider1, View divider2,
                                 View divider3, View divider4, View divider5, View divider6, View divider7) {
        this.rootLayout = rootLayout;
        this.fromInput = fromInput;
        this.header = header;
        this.toInput = toInput;
        this.footer = footer;
        this.card = card;
        this.typeInput = typeInput;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.resultText = resultText;
        this.unitInput = unitInput;
        this.valueInput = valueInput;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * derived from a parent.
     */
    public static ConverterFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConverterFormBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so the call returns the layout's own root
        // rather than parent, which bind needs to cast to LinearLayout. parent is still passed so
        // the root receives layout params suited to it.
        View root = inflater.inflate(Layout.converterForm, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing required view; any views found before
     * the miss are discarded.
     */
    public static ConverterFormBinding bind(View rootView) {
        // A missing view breaks out with id holding its resource id.
        int id;
        missingId: {
            // Lookup order decides which id the error reports. For example, if typeInput is found
            // but unitInput is not, id still holds ResourceIds.unitInput when the block exits, and
            // the message names that resource.
            id = ResourceIds.typeInput;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // carries the id. The cast assumes the layout declares the matching widget type for
            // this id.
            MaterialAutoCompleteTextView typeInput = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (typeInput == null) {
                break missingId;
            }

            id = ResourceIds.unitInput;
            MaterialAutoCompleteTextView unitInput = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (unitInput == null) {
                break missingId;
            }

            id = ResourceIds.fromInput;
            MaterialAutoCompleteTextView fromInput = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (fromInput == null) {
                break missingId;
            }

            id = ResourceIds.toInput;
            MaterialAutoCompleteTextView toInput = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (toInput == null) {
                break missingId;
            }

            id = ResourceIds.valueInput;
            MaterialAutoCompleteTextView valueInput = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueInput == null) {
                break missingId;
            }

            id = ResourceIds.frameInclude;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The include root is handed to FrameBinding2.bind only after the null check. Whatever
            // that nested bind throws passes through this method unchanged.
            FrameBinding2 headerBinding = FrameBinding2.bind(header);

            id = ResourceIds.toolbarTitleInclude;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // The second include follows the same pattern, and both nested bindings are built
            // before the remaining plain views are checked.
            ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footer);

            id = ResourceIds.converterCard;
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = ResourceIds.firstInputLayout;
            TextInputLayout layoutFirst = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = ResourceIds.secondInputLayout;
            TextInputLayout layoutSecond = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = ResourceIds.thirdInputLayout;
            TextInputLayout layoutThird = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutThird == null) {
                break missingId;
            }

            id = ResourceIds.fourthInputLayout;
            TextInputLayout layoutFourth = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFourth == null) {
                break missingId;
            }

            id = ResourceIds.fifthInputLayout;
            TextInputLayout layoutFifth = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFifth == null) {
                break missingId;
            }

            id = ResourceIds.resultText;
            AppCompatTextView resultText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            // The seven dividers are plain Views, so no cast is needed. They are still required,
            // and any one of them missing aborts the whole bind.
            id = ResourceIds.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ResourceIds.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = ResourceIds.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = ResourceIds.divider4;
            View divider4 = ViewBindings.findChildViewById(rootView, id);
            if (divider4 == null) {
                break missingId;
            }

            id = ResourceIds.divider5;
            View divider5 = ViewBindings.findChildViewById(rootView, id);
            if (divider5 == null) {
                break missingId;
            }

            id = ResourceIds.divider6;
            View divider6 = ViewBindings.findChildViewById(rootView, id);
            if (divider6 == null) {
                break missingId;
            }

            id = ResourceIds.divider7;
            View divider7 = ViewBindings.findChildViewById(rootView, id);
            if (divider7 == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeed. The root is cast here, after the
            // lookups, so a wrong root type surfaces as ClassCastException only when every child
            // was found.
            return new ConverterFormBinding((LinearLayout) rootView, typeInput, unitInput, fromInput,
                    toInput, valueInput, headerBinding, footerBinding, card, layoutFirst, layoutSecond,
                    layoutThird, layoutFourth, layoutFifth, resultText, divider1, divider2, divider3,
                    divider4, divider5, divider6, divider7);
        }
        // Only reachable through a break, with id naming the view that was not found.
        // getResourceName turns it into a readable name of the form package:type/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
