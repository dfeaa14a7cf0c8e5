/*
 * Holds typed references to the widgets of the converter screen so callers do not have to repeat
 * view lookups. The two-argument inflate inflates Layout.converterLayout, adds the root to a
 * parent if asked, and hands the root to bind. bind looks up fifteen child views in a fixed order
 * and binds the header and footer subtrees through their own binding classes. It calls the private
 * constructor only when every lookup has succeeded. A missing view stops binding with a
 * NullPointerException naming that view's resource, so every public field is non-null once an
 * instance exists.
 */
package app.binding;

import android.view.View;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ConverterBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the bound hierarchy. bind casts the view it receives to LinearLayout, so a layout
     * whose root is another class fails with a ClassCastException, not with the missing-view
     * message.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Filled from the view with ID ResourceIds.converterInput1. The field name differs from the ID
     * name, so trace it back to the layout by the ID.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView actFromActToolTimeZone;

    /**
     * Filled from the view with ID ResourceIds.converterInput2, which bind looks up directly after
     * converterInput1.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView actToActToolTimeZone;

    /**
     * Built by FrameBinding2.bind from the subtree found under ResourceIds.header, so its views
     * are resolved inside that subtree rather than from this root.
     */
    @androidx.annotation.NonNull
    public final FrameBinding2 headerBinding;

    /**
     * Built by ToolbarTitleBinding.bind from the subtree under ResourceIds.footer. The same footer
     * ID is looked up by several other bindings in this package.
     */
    @androidx.annotation.NonNull
    public final ToolbarTitleBinding footerBinding;

    /**
     * Filled from the view with ID ResourceIds.iconImage. The cast in bind requires an
     * AppCompatImageView or a subclass under that ID.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSwapActToolTimeZone;

    /**
     * Looked up by ResourceIds.layoutA before layoutB. If both are missing, only layoutA is
     * reported, because the search stops at the first null.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutA;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutB;

    /**
     * label1 to label7 are looked up one after another by ResourceIds.label1 to label7, and each
     * must exist for binding to succeed.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label1;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label2;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label3;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label4;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label5;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label6;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label7;

    /**
     * Kept as a plain View because bind does not cast it, so any widget class under
     * ResourceIds.divider is accepted. It is the last lookup in bind.
     */
    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order matches the lookup order.
     */
    private ConverterBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.textfield.MaterialAutoCompleteTextView input1,
            @androidx.annotation.NonNull com.google.android.material.textfield.MaterialAutoCompleteTextView input2,
            @androidx.annotation.NonNull FrameBinding2 headerBinding,
            @androidx.annotation.NonNull ToolbarTitleBinding footerBinding,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView iconImage,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout layoutA,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout layoutB,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView label1,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView label2,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView label3,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView label4,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView label5,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView label6,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView label7,
            @androidx.annotation.NonNull android.view.View divider) {
        this.rootView = rootView;
        this.actFromActToolTimeZone = input1;
        this.actToActToolTimeZone = input2;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.ivSwapActToolTimeZone = iconImage;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.divider = divider;
    }

    /**
     * Narrows ViewBinding.getRoot to LinearLayout, so callers get the concrete root type without
     * casting.
     */
    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ConverterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ConverterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, and attaching is done by addView
        // below. Passing parent still lets the inflater create layout params for the root. When
        // attachToParent is true, parent must be non-null or addView throws.
        android.view.View root = inflater.inflate(Layout.converterLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is added, so if a view is missing the root stays attached to
        // parent when the exception propagates.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ConverterBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id is assigned before every lookup. When a lookup returns null, the labelled block is
        // left with id still naming that lookup, and the code after the block turns it into the
        // error message.
        int id;
        missingId: {
            id = ResourceIds.converterInput1;
            // The cast runs before the null check. A null passes the cast and is caught by the if,
            // while a view of the wrong class throws ClassCastException here.
            com.google.android.material.textfield.MaterialAutoCompleteTextView input1 = (com.google.android.material.textfield.MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (input1 != null) {
                id = ResourceIds.converterInput2;
                com.google.android.material.textfield.MaterialAutoCompleteTextView input2 = (com.google.android.material.textfield.MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (input2 != null) {
                    id = ResourceIds.header;
                    View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (headerView != null) {
                        // The header is bound as soon as it is found, before the footer is
                        // checked. Anything FrameBinding2.bind throws escapes directly and skips
                        // the missing-ID message below.
                        FrameBinding2 headerBinding = FrameBinding2.bind(headerView);

                        id = ResourceIds.footer;
                        View footerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footerView);

                            id = ResourceIds.iconImage;
                            androidx.appcompat.widget.AppCompatImageView iconImage = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = ResourceIds.layoutA;
                                com.google.android.material.textfield.TextInputLayout layoutA = (com.google.android.material.textfield.TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (layoutA != null) {
                                    id = ResourceIds.layoutB;
                                    com.google.android.material.textfield.TextInputLayout layoutB = (com.google.android.material.textfield.TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (layoutB != null) {
                                        id = ResourceIds.label1;
                                        androidx.appcompat.widget.AppCompatTextView label1 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (label1 != null) {
                                            id = ResourceIds.label2;
                                            androidx.appcompat.widget.AppCompatTextView label2 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (label2 != null) {
                                                id = ResourceIds.label3;
                                                androidx.appcompat.widget.AppCompatTextView label3 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (label3 != null) {
                                                    id = ResourceIds.label4;
                                                    androidx.appcompat.widget.AppCompatTextView label4 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (label4 != null) {
                                                        id = ResourceIds.label5;
                                                        androidx.appcompat.widget.AppCompatTextView label5 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (label5 != null) {
                                                            id = ResourceIds.label6;
                                                            androidx.appcompat.widget.AppCompatTextView label6 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (label6 != null) {
                                                                id = ResourceIds.label7;
                                                                androidx.appcompat.widget.AppCompatTextView label7 = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (label7 != null) {
                                                                    id = ResourceIds.divider;
                                                                    View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (divider != null) {
                                                                        // Reached only when all fifteen lookups returned
                                                                        // non-null. The seven labels and the two layouts
                                                                        // each share a type, so swapped arguments would
                                                                        // still compile; keep the order exactly as in the
                                                                        // constructor.
                                                                        return new ConverterBinding((android.widget.LinearLayout) rootView, input1, input2, headerBinding, footerBinding, iconImage, layoutA, layoutB, label1, label2, label3, label4, label5, label6, label7, divider);
                                                                    }
                                                                    // Every break jumps past the labelled block with id
                                                                    // unchanged. For example, if label3 is absent, id
                                                                    // equals ResourceIds.label3 at this point, and
                                                                    // label4 to the divider are never looked up.
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName gives the full resource name (package:type/entry), so the message shows
        // which view is absent instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, which keeps the @NonNull contract of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
