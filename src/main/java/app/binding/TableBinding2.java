/*
 * Wraps a layout whose only required child is a LegacyTableView. inflate inflates Layout.table2
 * and hands the root to bind. bind succeeds only if that one child is found and the root is a
 * LinearLayout.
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

public final class TableBinding2 implements ViewBinding {
    private final LinearLayout rootView;
    public final LegacyTableView table;

    private TableBinding2(LinearLayout rootView, LegacyTableView table) {
        this.rootView = rootView;
        this.table = table;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TableBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; addView below runs only on request and needs a
        // non-null parent.
        View root = inflater.inflate(Layout.table2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id, resId2131362432, differs from the resId2131362430 that TableScreenBinding
            // looks up, so a root built for one layout does not satisfy the other.
            id = ResourceIds.resId2131362432;
            LegacyTableView table = ViewBindings.findChildViewById(rootView, id);
            if (table != null) {
                // The root is cast only after the table was found, so a non-LinearLayout root with
                // a table still throws ClassCastException here.
                return new TableBinding2((LinearLayout) rootView, table);
            }
        }
        // Reached only when the table search returned null; the message names resId2131362432 by
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
