package com.weldato.utility;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// Leaves room below the last row so the floating button does not cover it.
public class BottomOffsetDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
            outRect.bottom = Math.round(80 * parent.getResources().getDisplayMetrics().density);
    }
}
