/*
 * Wraps a screen layout made of header and footer section bindings plus a LegacyTableView. inflate
 * inflates Layout.tableScreen and passes the root to bind. bind searches the header, the footer
 * and then the table, building each section binding as soon as its view is found. It throws on the
 * first id with no match, naming it.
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

import com.levitnudi.legacytableview.LegacyTableView;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class TableScreenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameBinding2 headerSection;
    public final ToolbarTitleBinding footerSection;
    public final LegacyTableView table;

    private TableScreenBinding(LinearLayout rootView, FrameBinding2 headerSection, ToolbarTitleBinding footerSection, LegacyTableView table) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.table = table;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TableScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true it must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(Layout.tableScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failure leaves the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static TableScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The header and footer ids are the same ones ContentStubsBinding and DashboardBinding
            // use, so all three layouts share these section ids.
            id = ResourceIds.resId2131362326;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection != null) {
                // Built before the footer is searched, so it exists even when a later view is
                // missing.
                FrameBinding2 binding3 = FrameBinding2.bind(headerSection);
                id = ResourceIds.resId2131362353;
                View footerSection = ViewBindings.findChildViewById(rootView, id);
                if (footerSection != null) {
                    ToolbarTitleBinding binding4 = ToolbarTitleBinding.bind(footerSection);
                    // Example: with header and footer found but no match for resId2131362430, id
                    // still holds that value and the message names it.
                    id = ResourceIds.resId2131362430;
                    LegacyTableView table = ViewBindings.findChildViewById(rootView, id);
                    if (table != null) {
                        return new TableScreenBinding((LinearLayout) rootView, binding3, binding4, table);
                    }
                }
            }
        }
        // Gives the full resource name of the last id searched, which is the one that had no
        // match.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
