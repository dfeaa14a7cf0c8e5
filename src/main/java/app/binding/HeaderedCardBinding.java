/*
 * Binds a card layout with two included sub-layouts, an icon, a title and a subtitle. inflate and
 * inflateInto inflate Layout.headeredCard and pass its root to bind. bind finds the headerFrame
 * and footerToolbar views and wraps them in FrameBinding2 and ToolbarTitleBinding, then finds the
 * three plain views. It stops with missing's NullPointerException at the first absent id and
 * finishes by casting the root to LinearLayout for the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

/**
 * Binding for a layout with an included header frame, an included toolbar
 * title, an icon and two text views.
 */
public final class HeaderedCardBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Holds the nested binding for the headerFrame view rather than the view itself. footer does
     * the same for footerToolbar.
     */
    @NonNull public final FrameBinding2 header;
    @NonNull public final ToolbarTitleBinding footer;
    @NonNull public final AppCompatImageView icon;
    @NonNull public final AppCompatTextView title;
    @NonNull public final AppCompatTextView subtitle;

    /**
     * Called only by bind, with the found views in this order.
     */
    private HeaderedCardBinding(@NonNull LinearLayout rootView,
                                @NonNull FrameBinding2 header,
                                @NonNull ToolbarTitleBinding footer,
                                @NonNull AppCompatImageView icon,
                                @NonNull AppCompatTextView title,
                                @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.header = header;
        this.footer = footer;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static HeaderedCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller adds the returned root itself.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static HeaderedCardBinding inflateInto(@NonNull LayoutInflater inflater,
                                                  @Nullable android.view.ViewGroup parent,
                                                  boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated view itself, which bind needs
        // as its root. Attaching happens separately on the next line.
        View root = inflater.inflate(Layout.headeredCard, parent, false);
        // parent must be non-null here, because addView is called on it when attachToParent is
        // true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static HeaderedCardBinding bind(@NonNull View rootView) {
        // The included views are resolved before the icon, title and subtitle. An absent header is
        // therefore reported even when other ids are also absent.
        View header = ViewBindings.findChildViewById(rootView, ResourceIds.headerFrame);
        if (header == null) throw missing(ResourceIds.headerFrame, rootView);
        FrameBinding2 headerBinding = FrameBinding2.bind(header);
        View footer = ViewBindings.findChildViewById(rootView, ResourceIds.footerToolbar);
        if (footer == null) throw missing(ResourceIds.footerToolbar, rootView);
        ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footer);
        // c2 to c4 map to icon, title and subtitle, in that order.
        AppCompatImageView c2 = ViewBindings.findChildViewById(rootView, ResourceIds.cardIcon);
        if (c2 == null) throw missing(ResourceIds.cardIcon, rootView);
        AppCompatTextView c3 = ViewBindings.findChildViewById(rootView, ResourceIds.cardTitle);
        if (c3 == null) throw missing(ResourceIds.cardTitle, rootView);
        AppCompatTextView c4 = ViewBindings.findChildViewById(rootView, ResourceIds.cardSubtitle);
        if (c4 == null) throw missing(ResourceIds.cardSubtitle, rootView);
        return new HeaderedCardBinding((LinearLayout) rootView,
            headerBinding, footerBinding, c2, c3, c4);
    }

    /**
     * Returns, not throws, the exception so call sites read throw missing(...). The message names
     * the id's resource.
     */
    private static NullPointerException missing(int id, View root) {
        return new NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
