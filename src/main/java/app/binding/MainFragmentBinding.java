/*
 * Binds a ConstraintLayout root that holds one FragmentContainerView. inflate inflates
 * Layout.mainFragmentLayout and passes the root to bind. If the container is absent, bind throws a
 * NullPointerException naming its resource.
 */
package app.binding;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class MainFragmentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Found by ResourceIds.mainFragmentContainer and the only child bind requires. It is the view
     * that fragments are placed into.
     */
    @androidx.annotation.NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    private MainFragmentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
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
    public static MainFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MainFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; when attachToParent is true, addView needs a
        // non-null parent.
        android.view.View root = inflater.inflate(Layout.mainFragmentLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MainFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            // With a single lookup the labelled block has one exit, and id is set first so the
            // error message can name the container.
            id = ResourceIds.mainFragmentContainer;
            androidx.fragment.app.FragmentContainerView fragmentContainer = (androidx.fragment.app.FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                // The root is cast to ConstraintLayout here, so a layout with another root class
                // throws ClassCastException after the container is found.
                return new MainFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                        fragmentContainer);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
