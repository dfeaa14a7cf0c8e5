/*
 * Binds a layout with two text views. inflate inflates Layout.textPair and calls bind, which finds
 * pairFirstText and pairSecondText under the root, throws missing's NullPointerException if either
 * is absent, and casts the root to LinearLayout.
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

import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * Binding for a layout holding two text views.
 */
public final class TextPairBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatTextView firstText;
    @NonNull public final AppCompatTextView secondText;

    private TextPairBinding(@NonNull LinearLayout rootView,
                            @NonNull AppCompatTextView firstText,
                            @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Narrows the root's type to LinearLayout.
     */
    @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable android.view.ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is false so that the inflated view, not the parent, is returned to bind.
        // The parent is still used for layout params.
        View root = inflater.inflate(Layout.textPair, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // The first text is checked before the second, so if both are absent only pairFirstText is
        // reported.
        AppCompatTextView c0 = ViewBindings.findChildViewById(rootView, ResourceIds.pairFirstText);
        if (c0 == null) throw missing(ResourceIds.pairFirstText, rootView);
        AppCompatTextView c1 = ViewBindings.findChildViewById(rootView, ResourceIds.pairSecondText);
        if (c1 == null) throw missing(ResourceIds.pairSecondText, rootView);
        return new TextPairBinding((LinearLayout) rootView, c0, c1);
    }

    /**
     * Returned rather than thrown so callers write throw missing(...). The message names the
     * missing id's resource.
     */
    private static NullPointerException missing(int id, View root) {
        return new NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
