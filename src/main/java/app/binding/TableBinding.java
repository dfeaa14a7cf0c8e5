/*
 * Binds the table screen: a LinearLayout root with a header bound through FrameBinding2, a footer
 * bound through ToolbarTitleBinding, and a table widget. inflate inflates Layout.tableLayout and
 * passes it to bind. bind checks the header, footer and table in that order and reports the first
 * missing ID in a NullPointerException.
 */
package app.binding;

import android.view.View;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class TableBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FrameBinding2 headerBinding;

    @androidx.annotation.NonNull
    public final ToolbarTitleBinding footerBinding;

    /**
     * Table widget from the legacytableview library. bind casts to this class, so the layout must
     * declare it under ResourceIds.tableView.
     */
    @androidx.annotation.NonNull
    public final com.levitnudi.legacytableview.LegacyTableView tableView;

    private TableBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull FrameBinding2 headerBinding,
            @androidx.annotation.NonNull ToolbarTitleBinding footerBinding,
            @androidx.annotation.NonNull com.levitnudi.legacytableview.LegacyTableView tableView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.tableView = tableView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TableBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the root is added below before bind runs, so a later
        // bind failure leaves it attached to parent.
        android.view.View root = inflater.inflate(Layout.tableLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TableBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        id = ResourceIds.header;
        View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // FrameBinding2.bind runs before the footer is checked, and anything it throws is not
            // caught here.
            FrameBinding2 headerBinding = FrameBinding2.bind(headerView);

            id = ResourceIds.footer;
            View footerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerView != null) {
                // The footer sub-binding is likewise built before the table is looked up, so its
                // failures surface before any table check.
                ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footerView);

                id = ResourceIds.tableView;
                com.levitnudi.legacytableview.LegacyTableView tableView =
                        (com.levitnudi.legacytableview.LegacyTableView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                // The table is the last requirement; only when it is non-null is the root cast to
                // LinearLayout and the binding built.
                if (tableView != null) {
                    return new TableBinding((android.widget.LinearLayout) rootView, headerBinding, footerBinding,
                            tableView);
                }
            }
        }
        // Example: with the header and footer present but the table missing, id holds
        // ResourceIds.tableView, and the exception message carries that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
