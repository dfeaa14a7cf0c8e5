/*
 * Binds a LinearLayout root holding a FrameLayout and a footer subtree bound through
 * ToolbarTitleBinding. inflate inflates Layout.frame and passes the root to bind. bind requires
 * both views and reports the first missing one in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Found by ResourceIds.frameLayout and checked first in bind.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;

    @androidx.annotation.NonNull
    public final ToolbarTitleBinding footerBinding;

    private FrameBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull android.widget.FrameLayout frameLayout,
            @androidx.annotation.NonNull ToolbarTitleBinding footerBinding) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.footerBinding = footerBinding;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FrameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FrameBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; addView below does that only on request and needs a
        // non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(Layout.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FrameBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // There is no labelled block: a failed check simply falls out of the if statements, and id
        // then holds the frameLayout or footer ID, whichever check failed.
        int id;
        id = ResourceIds.frameLayout;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = ResourceIds.footer;
            View footerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerView != null) {
                // ToolbarTitleBinding.bind is reached only after footerView is non-null. Its own
                // failures propagate uncaught.
                ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footerView);
                return new FrameBinding((android.widget.LinearLayout) rootView, frameLayout,
                        footerBinding);
            }
        }
        // Example: with frameLayout present and the footer missing, id is left at
        // ResourceIds.footer, so the message names the footer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
