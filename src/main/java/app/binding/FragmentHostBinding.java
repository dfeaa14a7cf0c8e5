/*
 * Binds a layout whose ConstraintLayout root contains one FragmentContainerView under
 * ResourceIds.fragmentHost. Both inflate overloads end in bind. bind either returns an instance
 * with a non-null fragmentContainer or throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class FragmentHostBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final FragmentContainerView fragmentContainer;

    private FragmentHostBinding(ConstraintLayout rootLayout, FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation rather than during it, so this call returns
        // the inflated root that bind expects. It requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(Layout.fragmentHost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHostBinding bind(View rootView) {
        // A missing view breaks out with id holding its resource id.
        int id;
        missingId: {
            // With a single lookup, the labeled block exits only for this id, so the message
            // always names fragmentHost.
            id = ResourceIds.fragmentHost;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after the child is found.
            return new FragmentHostBinding((ConstraintLayout) rootView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
