/*
 * Binds a list screen layout: a RecyclerView, five text views and two nested include bindings for
 * a header and footer. The inflate overloads create Layout.resultList and hand the root to bind.
 * bind resolves the includes first, then the RecyclerView, then the texts. Any missing id stops
 * bind with a NullPointerException naming the first one not found; otherwise every public field is
 * final and non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Layout;
import app.resources.ResourceIds;

public final class ResultListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final FrameBinding2 header;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView captionText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView statusText;
    public final ToolbarTitleBinding footer;
    private final LinearLayout rootLayout;

    /**
     * Text views are passed as title, subtitle, caption, value, status, matching the bind lookup
     * order. All five share a type, so reordering the arguments would compile but attach each
     * field to a different view.
     */
    private ResultListBinding(LinearLayout rootLayout, FrameBinding2 header,
                              ToolbarTitleBinding footer,
                              RecyclerView recyclerView, AppCompatTextView titleText,
                              AppCompatTextView subtitleText, AppCompatTextView captionText,
                              AppCompatTextView valueText, AppCompatTextView statusText) {
        this.rootLayout = rootLayout;
        this.header = header;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ResultListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResultListBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root that bind casts. Attaching
        // by hand afterward requires a non-null parent.
        View root = inflater.inflate(Layout.resultList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResultListBinding bind(View rootView) {
        // A missing view breaks out with id holding its resource id.
        int id;
        missingId: {
            // The header include is looked up first, so a layout missing both frameInclude and
            // resultRecyclerView reports frameInclude.
            id = ResourceIds.frameInclude;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested binding is created right after its root is found, and an exception it
            // raises is not caught here.
            FrameBinding2 headerBinding = FrameBinding2.bind(header);

            id = ResourceIds.toolbarTitleInclude;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            ToolbarTitleBinding footerBinding = ToolbarTitleBinding.bind(footer);

            id = ResourceIds.resultRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.resultTitle;
            // Each of the five text lookups casts to AppCompatTextView, which assumes the layout
            // declares that type for these ids.
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ResourceIds.resultSubtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = ResourceIds.resultCaption;
            AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = ResourceIds.resultValue;
            AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            id = ResourceIds.resultStatus;
            AppCompatTextView status = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The LinearLayout cast on rootView comes
            // last.
            return new ResultListBinding((LinearLayout) rootView, headerBinding, footerBinding, recyclerView,
                    title, subtitle, caption, value, status);
        }
        // Runs only after a break, with id set to the failing lookup, and turns that id into a
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
