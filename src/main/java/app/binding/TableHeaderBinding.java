/*
 * Binds the table layout: header and footer includes and one LegacyTableView under a LinearLayout
 * root. inflate creates it from Layout.tableHeader and passes the root to bind. bind finds the
 * header, footer and table in that order, wraps header and footer in their own bindings, and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class TableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameBinding2 headerLayout;

  @NonNull
  public final ToolbarTitleBinding footerLayout;

  @NonNull
  public final LegacyTableView table;

  private TableHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameBinding2 headerLayout,
      @NonNull ToolbarTitleBinding footerLayout, @NonNull LegacyTableView table) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; the addView below attaches it only when
    // attachToParent is set.
    View root = inflater.inflate(Layout.tableHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = ResourceIds.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // FrameBinding2.bind casts the header to FrameLayout, so a header of another type throws
      // ClassCastException before footer and table are checked.
      FrameBinding2 binding_headerLayout = FrameBinding2.bind(headerLayout);

      id = ResourceIds.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_footerLayout = ToolbarTitleBinding.bind(footerLayout);

      // The table is looked up last; if header and table are both missing, the message names
      // headerLayout.
      id = ResourceIds.table;
      LegacyTableView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the final step and throws ClassCastException for any
      // other root type.
      return new TableHeaderBinding((LinearLayout) rootView, binding_headerLayout,
          binding_footerLayout, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
