/*
 * Supplies the fragments for a two-page ViewPager2, creating a new fragment each time a page is
 * requested.
 */
package ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ui.ShoesMenFragment;
import ui.ShoesWomenFragment;

/**
 * Two pages: position 1 shows ShoesWomenFragment, while position 0 and any other position show
 * ShoesMenFragment.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
  public TabPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
    super(fm, lifecycle);
  }

  @Override
  public Fragment createFragment(int position) {
    Fragment fragment;

    if (position != 0) {
      if (position != 1) {
        fragment = new ShoesMenFragment();
      } else {
        fragment = new ShoesWomenFragment();
      }
    } else {
      fragment = new ShoesMenFragment();
    }

    return fragment;
  }

  @Override
  public int getItemCount() {
    // ViewPager2 only requests positions below this count, so createFragment sees 0 and 1 in
    // normal paging and its fallback branch only matters for other callers.
    return 2;
  }
}
