/*
 * Binds a layout with header and footer includes and six LegacyTableView tables under a
 * LinearLayout root. inflate creates it from Layout.sixTables and passes the root to bind. bind
 * finds the header and footer first, wrapping each in its own binding as soon as it is found, then
 * finds the tables in order from first to sixth. The first id whose lookup returns null is
 * resolved to its resource name and thrown in a NullPointerException; no binding object is built
 * until every view is found.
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
import app.resources.Layout;
import app.resources.ResourceIds;
import com.levitnudi.legacytableview.LegacyTableView;

public final class SixTablesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header include as a FrameBinding2, whose fields all point at the same FrameLayout.
   */
  @NonNull
  public final FrameBinding2 headerLayout;

  @NonNull
  public final ToolbarTitleBinding footerLayout;

  @NonNull
  public final LegacyTableView firstTable;

  @NonNull
  public final LegacyTableView secondTable;

  @NonNull
  public final LegacyTableView thirdTable;

  @NonNull
  public final LegacyTableView fourthTable;

  @NonNull
  public final LegacyTableView fifthTable;

  @NonNull
  public final LegacyTableView sixthTable;

  private SixTablesBinding(@NonNull LinearLayout rootView, @NonNull FrameBinding2 headerLayout,
      @NonNull ToolbarTitleBinding footerLayout, @NonNull LegacyTableView firstTable,
      @NonNull LegacyTableView secondTable, @NonNull LegacyTableView thirdTable,
      @NonNull LegacyTableView fourthTable, @NonNull LegacyTableView fifthTable,
      @NonNull LegacyTableView sixthTable) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.firstTable = firstTable;
    this.secondTable = secondTable;
    this.thirdTable = thirdTable;
    this.fourthTable = fourthTable;
    this.fifthTable = fifthTable;
    this.sixthTable = sixthTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SixTablesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SixTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root; addView attaches it afterwards only when
    // attachToParent is set.
    View root = inflater.inflate(Layout.sixTables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SixTablesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = ResourceIds.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Wrapping happens before the footer is checked, so a header that isn't a FrameLayout throws
      // ClassCastException even if later views are also missing.
      FrameBinding2 binding_headerLayout = FrameBinding2.bind(headerLayout);

      id = ResourceIds.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_footerLayout = ToolbarTitleBinding.bind(footerLayout);

      // The tables are checked in order; with only the third and fifth missing, the message names
      // thirdTable.
      id = ResourceIds.firstTable;
      LegacyTableView firstTable = ViewBindings.findChildViewById(rootView, id);
      if (firstTable == null) {
        break missingId;
      }

      id = ResourceIds.secondTable;
      LegacyTableView secondTable = ViewBindings.findChildViewById(rootView, id);
      if (secondTable == null) {
        break missingId;
      }

      id = ResourceIds.thirdTable;
      LegacyTableView thirdTable = ViewBindings.findChildViewById(rootView, id);
      if (thirdTable == null) {
        break missingId;
      }

      id = ResourceIds.fourthTable;
      LegacyTableView fourthTable = ViewBindings.findChildViewById(rootView, id);
      if (fourthTable == null) {
        break missingId;
      }

      id = ResourceIds.fifthTable;
      LegacyTableView fifthTable = ViewBindings.findChildViewById(rootView, id);
      if (fifthTable == null) {
        break missingId;
      }

      id = ResourceIds.sixthTable;
      LegacyTableView sixthTable = ViewBindings.findChildViewById(rootView, id);
      if (sixthTable == null) {
        break missingId;
      }

      // All nine parts go to the private constructor; a root that is not a LinearLayout fails at
      // this cast.
      return new SixTablesBinding((LinearLayout) rootView, binding_headerLayout, binding_footerLayout,
          firstTable, secondTable, thirdTable, fourthTable, fifthTable, sixthTable);
    }
    // id is the value set just before the lookup that returned null, so the message names that one
    // view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
