/*
 * Wraps the list screen layout, keeping a footer section binding and a RecyclerView. inflate
 * inflates Layout.listScreen and passes the root to bind. bind finds the footer first, builds its
 * binding, then finds the list, and throws with the name of whichever id had no match.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ListScreenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ToolbarTitleBinding footerSection;
    public final RecyclerView list;

    private ListScreenBinding(LinearLayout rootView, ToolbarTitleBinding footerSection, RecyclerView list) {
        this.rootView = rootView;
        this.footerSection = footerSection;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; if attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(Layout.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id is set before each search, so when either search returns null it names that view at
        // the throw.
        int id = ResourceIds.resId2131362353;
        View footerSection = ViewBindings.findChildViewById(rootView, id);
        if (footerSection != null) {
            // The footer binding is built before the list is searched, so it is created even if
            // the list turns out to be missing.
            ToolbarTitleBinding binding2 = ToolbarTitleBinding.bind(footerSection);
            id = ResourceIds.resId2131362625;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                // Reached only when both views were found; the root must be a LinearLayout.
                return new ListScreenBinding((LinearLayout) rootView, binding2, list);
            }
        }
        // Names the missing view by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
