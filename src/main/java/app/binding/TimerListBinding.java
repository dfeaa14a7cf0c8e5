/*
 * Gives typed access to the timer layout: a list, a Chronometer, three floating action buttons and
 * two nested sections. The inflate methods create the layout and pass its root to bind. bind
 * resolves seven children by id in a fixed order, wraps the header and footer containers in their
 * own binding objects, and throws naming the first id it cannot find. The root is cast to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * Instances exist only through bind and the private constructor; every field is final.
 */
public final class TimerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final Chronometer timer;

    @NonNull
    public final FloatingActionButton fabStartActToolStopWatch;

    @NonNull
    public final FloatingActionButton fabResetActToolStopWatch;

    @NonNull
    public final FloatingActionButton fabLapActToolStopWatch;

    @NonNull
    public final FrameBinding2 headerSection;

    @NonNull
    public final ToolbarTitleBinding footerSection;

    /**
     * Parameters map by position: primaryButton goes to fabStartActToolStopWatch, secondaryButton
     * to fabResetActToolStopWatch and tertiaryButton to fabLapActToolStopWatch. So bind must pass
     * the buttons in this order, or the fields would point at the wrong views.
     */
    private TimerListBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton primaryButton, @NonNull FloatingActionButton secondaryButton, @NonNull FloatingActionButton tertiaryButton, @NonNull FrameBinding2 headerSection, @NonNull ToolbarTitleBinding footerSection, @NonNull RecyclerView itemList, @NonNull Chronometer timer) {
        this.rootView = rootView;
        this.fabStartActToolStopWatch = primaryButton;
        this.fabResetActToolStopWatch = secondaryButton;
        this.fabLapActToolStopWatch = tertiaryButton;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.itemList = itemList;
        this.timer = timer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimerListBinding bind(@NonNull View view) {

        // id always holds the id being resolved, so breaking out of the labeled block lets the
        // exception name that view. The buttons are resolved first; if tertiaryButton and timer
        // were both missing, tertiaryButton would be reported.
        int id = ResourceIds.primaryButton;
        missingId: {
            FloatingActionButton primaryButton = ViewBindings.findChildViewById(view, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.secondaryButton;
            FloatingActionButton secondaryButton = ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.tertiaryButton;
            FloatingActionButton tertiaryButton = ViewBindings.findChildViewById(view, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = ResourceIds.headerSection;
            View headerSection = ViewBindings.findChildViewById(view, id);
            if (headerSection == null) {
                break missingId;
            }
            // The nested binding is built immediately, so an exception from FrameBinding2.bind
            // surfaces before itemList and timer are looked up.
            FrameBinding2 binding_headerSection = FrameBinding2.bind(headerSection);

            id = ResourceIds.footerSection;
            View footerSection = ViewBindings.findChildViewById(view, id);
            if (footerSection == null) {
                break missingId;
            }
            ToolbarTitleBinding binding_footerSection = ToolbarTitleBinding.bind(footerSection);

            id = ResourceIds.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(view, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.timer;
            Chronometer timer = ViewBindings.findChildViewById(view, id);
            if (timer == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new TimerListBinding((LinearLayout) view, primaryButton, secondaryButton,
                    tertiaryButton, binding_headerSection, binding_footerSection, itemList, timer);
        }
        // Only a break reaches this throw; getResourceName turns the failing numeric id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TimerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {

        // parent is used only for layout params here, and attachment is done by the addView below.
        // That step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(Layout.timer_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing child can leave the root attached to
        // parent when the exception is thrown.
        return bind(root);
    }
}
