/*
 * Binds the tab-pager layout. inflate builds Layout.tabPager and passes the root to bind, which
 * finds two included roots and wraps them in nested bindings, then finds a TabLayout and a
 * ViewPager2. The binding is built only after all four lookups succeed; the first absent id is
 * thrown as a NullPointerException naming the resource, and the root must be a LinearLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import app.resources.Layout;
import app.resources.ResourceIds;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final FrameBinding2 headerSection;

  @NonNull
  public final ToolbarTitleBinding bodySection;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  /**
   * frameInclude is stored as headerSection, and the ToolbarTitleBinding from toolbarInclude is
   * stored as bodySection.
   */
  private TabPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameBinding2 frameInclude, @NonNull ToolbarTitleBinding layoutInclude,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerSection = frameInclude;
    this.bodySection = layoutInclude;
    this.tabs = tabLayout;
    this.pager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(Layout.tabPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.frameInclude;
      View frameInclude2 = ViewBindings.findChildViewById(rootView, id);
      if (frameInclude2 == null) {
        break missingId;
      }
      // The nested bind runs on the include's root before the tab and pager lookups; any exception
      // it throws propagates and leaves this bind unfinished.
      FrameBinding2 frameInclude = FrameBinding2.bind(frameInclude2);

      id = ResourceIds.toolbarInclude;
      View layoutInclude2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude2 == null) {
        break missingId;
      }
      ToolbarTitleBinding layoutInclude = ToolbarTitleBinding.bind(layoutInclude2);

      id = ResourceIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Only reached once both includes and the tabs were found, so id at a failure names the
      // first absent view in this order.
      id = ResourceIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, frameInclude, layoutInclude, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
