/*
 * Spaces banner items with the recycler's itemSpacing. Each item gets the gap on its right, and
 * only adapter position 0 also gets it on its left, so no gap is doubled between neighbours.
 */
package com.dravator.basic.core.widget.banner.window;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class BannerItemDecoration extends RecyclerView.ItemDecoration {
    public final BannerRecycler recycler;

    public BannerItemDecoration(BannerRecycler recycler) {
        this.recycler = recycler;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without an adapter position (NO_POSITION) falls through to the right-only case.
        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            outRect.left = recycler.itemSpacing;
        }

        outRect.right = recycler.itemSpacing;
    }
}
