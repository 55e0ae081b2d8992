/*
 * Gives every item the same spacing on all four sides, read once from the margin dimension.
 */
package vn.com.welmenia.sctvonline.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import vn.com.welmenia.sctvonline.R;

/**
 * Puts the same margin (R.dimen.margin) on every side of each grid cell.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring cells each add their own margin, so the gap between two cells is twice the
        // margin while the outer edges get one.
        outRect.set(margin, margin, margin, margin);
    }
}
