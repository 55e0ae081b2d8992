/*
 * Row divider for a vertical RecyclerView. getItemOffsets reserves the divider's intrinsic height
 * above rows, and below the last row when asked. onDraw paints the drawable into exactly those
 * gaps, so both methods must agree on which positions get a divider.
 */
package vn.com.welmenia.sctvonline.custom;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a horizontal divider drawable between the rows of a vertical list. The first and last
 * flags add one above the first row and one below the last row.
 */
public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private boolean mShowFirstDivider;
    private boolean mShowLastDivider;

    public DividerItemDecoration2(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        mDivider = divider;
        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no extra space, and a missing drawable turns the
        // decoration off entirely.
        if (mDivider == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        int height = mDivider.getIntrinsicHeight();
        // Each row reserves room above itself, except the first unless asked for.
        if (position > 0 || mShowFirstDivider) {
            outRect.top = height;
        }
        // getItemCount counts the items of the current layout pass, so the last row is count - 1:
        // with 5 items only position 4 gets the bottom gap.
        if (mShowLastDivider && position == state.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Dividers span the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = mDivider.getIntrinsicHeight();

        // Only attached children are visited, since rows scrolled off screen need no divider.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (position > 0 || mShowFirstDivider) {
                // The divider ends where the child's top margin begins, filling the gap reserved
                // above it; e.g. top 120, margin 0, height 2 draws from 118 to 120.
                int bottom = child.getTop() - params.topMargin;
                mDivider.setBounds(left, bottom - height, right, bottom);
                mDivider.draw(c);
            }
            if (mShowLastDivider && position == state.getItemCount() - 1) {
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + height);
                mDivider.draw(c);
            }
        }
    }
}
