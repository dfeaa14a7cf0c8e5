/*
 * Holds typed, final references to the views of the detail form layout: a FAB, three included
 * sub-layouts, images, columns, labels, two text inputs and a divider. inflate and inflateInto
 * inflate Layout.detailForm and pass the root to bind. bind looks up each id under that root,
 * turns the three included views into nested bindings, and fails fast with missing's
 * NullPointerException on the first absent id. The private constructor stores the found views in
 * the same order as they were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * Binding for a form with a FAB, the included header frame, keypad and
 * toolbar title, two images, two linear layouts, text views, two text
 * inputs and a divider view.
 */
public final class DetailFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. The root must be a LinearLayout, because bind casts it.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final FloatingActionButton fab;
    @NonNull public final FrameBinding2 header;
    /**
     * Wraps the view with id ResourceIds.detailKeypad, passed through KeypadBinding.bind. header
     * and footer wrap the shared headerFrame and footerToolbar ids.
     */
    @NonNull public final KeypadBinding row;
    @NonNull public final ToolbarTitleBinding footer;
    @NonNull public final ShapeableImageView avatar;
    @NonNull public final ShapeableImageView badge;
    @NonNull public final LinearLayout leftColumn;
    @NonNull public final LinearLayout rightColumn;
    @NonNull public final AppCompatTextView labelOne;
    @NonNull public final AppCompatTextView labelTwo;
    @NonNull public final TextInputEditText inputOne;
    @NonNull public final AppCompatTextView labelThree;
    @NonNull public final AppCompatTextView labelFour;
    @NonNull public final TextInputEditText inputTwo;
    @NonNull public final AppCompatTextView labelFive;
    /**
     * Typed as plain View, so any view class under ResourceIds.detailDivider satisfies the lookup.
     */
    @NonNull public final View divider;

    /**
     * Labels and inputs are interleaved (labelTwo, inputOne, labelThree), and same-typed
     * neighbours can be swapped without a compile error. The call in bind must keep this exact
     * order.
     */
    private DetailFormBinding(@NonNull LinearLayout rootView,
                              @NonNull FloatingActionButton fab,
                              @NonNull FrameBinding2 header,
                              @NonNull KeypadBinding row,
                              @NonNull ToolbarTitleBinding footer,
                              @NonNull ShapeableImageView avatar,
                              @NonNull ShapeableImageView badge,
                              @NonNull LinearLayout leftColumn,
                              @NonNull LinearLayout rightColumn,
                              @NonNull AppCompatTextView labelOne,
                              @NonNull AppCompatTextView labelTwo,
                              @NonNull TextInputEditText inputOne,
                              @NonNull AppCompatTextView labelThree,
                              @NonNull AppCompatTextView labelFour,
                              @NonNull TextInputEditText inputTwo,
                              @NonNull AppCompatTextView labelFive,
                              @NonNull View divider) {
        this.rootView = rootView;
        this.fab = fab;
        this.header = header;
        this.row = row;
        this.footer = footer;
        this.avatar = avatar;
        this.badge = badge;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.inputOne = inputOne;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.inputTwo = inputTwo;
        this.labelFive = labelFive;
        this.divider = divider;
    }

    /**
     * Covariant override: the same root as ViewBinding's getRoot, typed as LinearLayout.
     */
    @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller places the returned root itself.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static DetailFormBinding inflateInto(@NonNull LayoutInflater inflater,
                                                @Nullable android.view.ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new view itself, which
        // bind needs as its root. parent is still used for layout params, and attaching is done on
        // the next line.
        View root = inflater.inflate(Layout.detailForm, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DetailFormBinding bind(@NonNull View rootView) {
        // The lookup order sets which id is reported: the FAB first, then the three included
        // views, then the rest down to the divider. Only the first absent id surfaces.
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, ResourceIds.detailFab);
        if (fab == null) throw missing(ResourceIds.detailFab, rootView);
        View header = ViewBindings.findChildViewById(rootView, ResourceIds.headerFrame);
        if (header == null) throw missing(ResourceIds.headerFrame, rootView);
        // The header view is bound through FrameBinding2.bind before the keypad is searched, so an
        // error raised inside that binding ends bind there.
        FrameBinding2 headerBinding = FrameBinding2.bind(header);
        View keypadRow = ViewBindings.findChildViewById(rootView, ResourceIds.detailKeypad);
        if (keypadRow == null) throw missing(ResourceIds.detailKeypad, rootView);
        // The same pattern as the header: find the included view, check it, then wrap it in its
        // own binding.
        KeypadBinding rowBinding = KeypadBinding.bind(keypadRow);
        View footer = ViewBindings.findChildViewById(rootView, ResourceIds.footerToolbar);
        if (footer == null) throw missing(ResourceIds.footerToolbar, rootView);
        ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footer);
        ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, ResourceIds.detailAvatar);
        if (avatar == null) throw missing(ResourceIds.detailAvatar, rootView);
        ShapeableImageView badge = ViewBindings.findChildViewById(rootView, ResourceIds.detailBadge);
        if (badge == null) throw missing(ResourceIds.detailBadge, rootView);
        LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, ResourceIds.detailLeftColumn);
        if (leftColumn == null) throw missing(ResourceIds.detailLeftColumn, rootView);
        LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, ResourceIds.detailRightColumn);
        if (rightColumn == null) throw missing(ResourceIds.detailRightColumn, rootView);
        AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, ResourceIds.detailLabelOne);
        if (labelOne == null) throw missing(ResourceIds.detailLabelOne, rootView);
        AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, ResourceIds.detailLabelTwo);
        if (labelTwo == null) throw missing(ResourceIds.detailLabelTwo, rootView);
        TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, ResourceIds.detailInputOne);
        if (inputOne == null) throw missing(ResourceIds.detailInputOne, rootView);
        AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, ResourceIds.detailLabelThree);
        if (labelThree == null) throw missing(ResourceIds.detailLabelThree, rootView);
        AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, ResourceIds.detailLabelFour);
        if (labelFour == null) throw missing(ResourceIds.detailLabelFour, rootView);
        TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, ResourceIds.detailInputTwo);
        if (inputTwo == null) throw missing(ResourceIds.detailInputTwo, rootView);
        AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, ResourceIds.detailLabelFive);
        if (labelFive == null) throw missing(ResourceIds.detailLabelFive, rootView);
        View divider = ViewBindings.findChildViewById(rootView, ResourceIds.detailDivider);
        if (divider == null) throw missing(ResourceIds.detailDivider, rootView);
        // The cast to LinearLayout runs last, after all children have been found. Missing children
        // are therefore reported before a wrong root type.
        return new DetailFormBinding((LinearLayout) rootView,
            fab, headerBinding, rowBinding, footerBinding, avatar, badge, leftColumn, rightColumn, labelOne, labelTwo, inputOne, labelThree, labelFour, inputTwo, labelFive, divider);
    }

    /**
     * Builds, but does not throw, the NullPointerException, which lets call sites use throw
     * missing(...). The message holds the full resource name looked up through the root's
     * Resources.
     */
    private static NullPointerException missing(int id, View root) {
        return new NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
