/*
 * Draws a drawable divider between adjacent items of a RecyclerView driven by a
 * LinearLayoutManager, and reserves room for it. getItemOffsets stores the layout orientation in a
 * field and adds a gap before every item except adapter position 0. onDraw uses that stored
 * orientation, so it depends on offsets having been computed. Horizontal lists get vertical lines
 * to the right of each visible child but the last, and vertical lists get horizontal lines below
 * each child. insetStart and insetEnd shorten each line at its two ends.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int orientation;

    private final int insetStart;
    private final int insetEnd;

    public LinearDividerDecoration(Drawable divider, int insetStart, int insetEnd) {
        this.divider = divider;
        this.insetStart = insetStart;
        this.insetEnd = insetEnd;
    }

    /**
     * Each line spans the padded height minus the insets and starts just past the child's right
     * margin, with the drawable's intrinsic width. The loop stops before the last child, so no
     * divider trails the final visible item.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int paddingTop = parent.getPaddingTop();
        final int height = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, paddingTop + insetStart, right, height - insetEnd);
            divider.draw(canvas);
        }
    }

    /**
     * Example: with width 1080, no padding and insets of 16 each, every line runs from x 16 to x
     * 1064.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + insetStart;
        final int right = parent.getWidth() - insetEnd - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bot = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bot);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only items after the first get an offset, so space appears only between items. The cast
        // requires a LinearLayoutManager and throws for any other layout manager.
        if (parent.getChildAdapterPosition(view) == 0) return;
        orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = divider.getIntrinsicWidth();
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        }
    }
}
