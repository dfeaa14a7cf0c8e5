/*
 * Binds Layout.secondFragmentLayout: a ConstraintLayout root whose only required child is a
 * FragmentContainerView found by ResourceIds.secondFragmentContainer. inflate inflates and binds
 * it. bind throws a NullPointerException with the container's resource name when the container is
 * missing.
 */
package app.binding;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class SecondFragmentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Found by ResourceIds.secondFragmentContainer, an ID separate from the one
     * MainFragmentBinding looks up.
     */
    @androidx.annotation.NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    private SecondFragmentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.fragment.app.FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SecondFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SecondFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added below only when requested, and parent
        // must then be non-null.
        android.view.View root = inflater.inflate(Layout.secondFragmentLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SecondFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so the error path can turn it into a resource name.
            id = ResourceIds.secondFragmentContainer;
            androidx.fragment.app.FragmentContainerView fragmentContainer = (androidx.fragment.app.FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                // The cast of the root to ConstraintLayout is reached only after the container has
                // been found.
                return new SecondFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, fragmentContainer);
            }
            break missingId;
        }
        // getResourceName turns the ID into its full package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
