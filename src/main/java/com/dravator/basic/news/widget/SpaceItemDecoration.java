/*
 * Item decoration that sets the left and bottom offsets to zero for every item and leaves top and
 * right as they arrive. The branch for positions 0, 3, 6 and so on also sets left to zero.
 */
package com.dravator.basic.news.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.bottom = 0;
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0;
        }
    }
}
