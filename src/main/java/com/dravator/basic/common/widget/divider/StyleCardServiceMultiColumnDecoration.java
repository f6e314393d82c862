/*
 * Gives each cell of a grid-laid-out RecyclerView its spacing, chosen from its adapter position,
 * the span count and the item count. getItemOffsets refreshes those two counts and then hands off
 * to the base class, which calls getDecoration and applies the result as the item's offsets.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

public class StyleCardServiceMultiColumnDecoration extends UniversalItemDecoration {
    /**
     * Pixel sizes read once from dimension resources in the constructor.
     */
    public final int margin;
    public final int divider;

    /**
     * Taken from the GridLayoutManager on the first layout pass and kept afterwards; while it is
     * 0, getDecoration returns null and no spacing is given.
     */
    public int spanCount;
    public int itemCount;


    public StyleCardServiceMultiColumnDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        divider = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
    }

    @Override
    public final ColorDecoration getDecoration(int position, RecyclerView parent) {
        if (spanCount == 0) {
            return null;
        }
        ColorDecoration decoration = new ColorDecoration();
        int spanIndex = position % spanCount;
        // With spanCount 2 and itemCount 6, positions 0 and 1 get a margin on the left, 4 and 5 a
        // margin on the right, and 2 and 3 only the divider on the right; when itemCount is at
        // most spanCount, this first branch wins.
        if (position < spanCount) {
            decoration.left = margin;
            decoration.right = divider;
        } else if (position >= itemCount - spanCount) {
            decoration.left = 0;
            decoration.right = margin;
        } else {
            decoration.left = 0;
            decoration.right = divider;
        }
        // Every position off span index 0 also gets half a divider above it, e.g. positions 1, 3
        // and 5 when spanCount is 2.
        if (spanIndex > 0) decoration.top = divider / 2;
        return decoration;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            // Both counts are set before super, because super is what calls getDecoration.
            if (spanCount == 0) spanCount = glm.getSpanCount();
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) itemCount = adapter.getItemCount();
        super.getItemOffsets(outRect, view, parent, state);
    }
}
