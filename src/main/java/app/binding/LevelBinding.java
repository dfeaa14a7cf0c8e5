/*
 * Binds the level screen: a LinearLayout root with a header bound through FrameBinding2, a footer
 * bound through ToolbarTitleBinding, and a custom level view. inflate inflates Layout.levelLayout
 * and binds it. bind checks the header, footer and level view in that order and reports the first
 * missing one in a NullPointerException.
 */
package app.binding;

import android.view.View;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class LevelBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FrameBinding2 headerBinding;

    @androidx.annotation.NonNull
    public final ToolbarTitleBinding footerBinding;

    /**
     * A custom view class from the app's levelchecker package. bind casts to it, so the layout
     * must use this class or a subclass under ResourceIds.levelView.
     */
    @androidx.annotation.NonNull
    public final e.sk.unitconverter.levelchecker.view.LevelView levelView;

    private LevelBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull FrameBinding2 headerBinding,
            @androidx.annotation.NonNull ToolbarTitleBinding footerBinding,
            @androidx.annotation.NonNull e.sk.unitconverter.levelchecker.view.LevelView levelView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.levelView = levelView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LevelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LevelBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The attach flag is fixed to false. Adding to parent happens below, before bind runs, so
        // if bind fails the root is left attached.
        android.view.View root = inflater.inflate(Layout.levelLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LevelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        id = ResourceIds.header;
        View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // The header sub-binding is built before the footer is checked, and any exception from
            // FrameBinding2.bind bypasses the missing-ID message.
            FrameBinding2 headerBinding = FrameBinding2.bind(headerView);

            id = ResourceIds.footer;
            View footerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerView != null) {
                ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footerView);

                id = ResourceIds.levelView;
                e.sk.unitconverter.levelchecker.view.LevelView levelView =
                        (e.sk.unitconverter.levelchecker.view.LevelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (levelView != null) {
                    return new LevelBinding((android.widget.LinearLayout) rootView, headerBinding, footerBinding,
                            levelView);
                }
            }
        }
        // id holds the last ID assigned. With the header and footer present but the level view
        // missing, id is ResourceIds.levelView and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
