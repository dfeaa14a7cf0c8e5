/*
 * Slides a bottom navigation view out of sight while content scrolls down and back in when it
 * scrolls up, inside a coordinator layout. Layout records the view's height, the start of a nested
 * scroll accepts only vertical scrolling, and each scroll step animates the view's vertical offset
 * by the sign of the consumed distance. The overrides only delegate to public methods that hold
 * this logic.
 */
package e.sk.unitconverter.helper;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation auto hide on scroll
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {
    /**
     * Height from the last layout, used as the hide offset; it is 0 before the first layout, so
     * hiding then leaves the view in place.
     */
    private int viewHeight;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int axes, int type) {
        return acceptsNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, BottomNavigationView child, int layoutDirection) {
        return layoutChildCaptureHeight(parent, child, layoutDirection);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        handleNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    public boolean layoutChildCaptureHeight(CoordinatorLayout parent, BottomNavigationView child, int layoutDirection) {
        viewHeight = child.getHeight();
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void handleNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target,
                                   int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Example: with a 56 px view, dyConsumed 12 animates translationY to 56, just below its
        // resting place, and dyConsumed -8 brings it back to 0; dyConsumed 0 changes nothing.
        if (dyConsumed > 0) {
            // scrolling down
            hideBottomNav(child);
        } else if (dyConsumed < 0) {
            // scrolling up
            showBottomNav(child);
        }
    }

    public boolean acceptsNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int axes, int type) {
        // Exact equality, so a scroll that reports both axes together is not accepted.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    private void hideBottomNav(BottomNavigationView bottomNav) {
        // Drops any view Animation attached to the view before the 200 ms slide starts.
        bottomNav.clearAnimation();
        bottomNav.animate().translationY(viewHeight).setDuration(200);
    }

    private void showBottomNav(BottomNavigationView bottomNav) {
        bottomNav.clearAnimation();
        bottomNav.animate().translationY(0).setDuration(200);
    }
}
