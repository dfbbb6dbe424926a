/*
 * getItemOffsets and onDraw must agree on rows and height: the first reserves a gap above each row
 * past position 0, and the second paints the divider into exactly that gap, measured from the
 * row's top margin.
 */
package com.weldato.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// Draws the given drawable between rows, each row after the first moved down by its height.
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public DividerItemDecoration(Context context, Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Position 0 and NO_POSITION (-1, as for a row being removed) get no divider, matching
            // the rows getItemOffsets leaves without a gap.
            if (parent.getChildAdapterPosition(child) <= 0) continue;
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            // The divider ends at the row's top margin: with an intrinsic height of 2, a row top
            // of 100 and a margin of 0 it spans 98 to 100.
            mDivider.setBounds(left, bottom - mDivider.getIntrinsicHeight(), right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = mDivider.getIntrinsicHeight();
    }
}
