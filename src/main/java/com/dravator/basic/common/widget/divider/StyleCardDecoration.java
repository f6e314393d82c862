/*
 * Sets left and right offsets for card rows: the first item starts margin in, middle items sit
 * innerDivider after their predecessor, and the last sits dividerSize after its predecessor with
 * endMargin after itself. The Context constructor reuses margin as endMargin and dividerSize as
 * innerDivider, so every gap matches. itemCount is stored after the superclass call, so the
 * last-item test uses an earlier count.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

/**
 * 卡片类型item 分割线
 */

public class StyleCardDecoration extends UniversalItemDecoration {
    public final int margin;
    public final int dividerSize;
    public final int endMargin;
    public final int innerDivider;
    public int itemCount;

    public StyleCardDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
        endMargin = margin;
        innerDivider = dividerSize;

    }

    /**
     * Parameters come as margin, innerDivider, dividerSize, endMargin; with (16, 8, 12, 16) and 4
     * items the lefts are 16, 8, 8, 12 and the last right is 16.
     */
    public StyleCardDecoration(int margin, int innerDivider, int dividerSize, int endMargin) {
        this.margin = margin;
        this.dividerSize = dividerSize;
        this.endMargin = endMargin;
        this.innerDivider = innerDivider;

    }

    @Override
    public final ColorDecoration getDecoration(int position, RecyclerView parent) {
        ColorDecoration decoration = new ColorDecoration();
        // A single item takes this branch: left margin, right 0, no endMargin.
        if (position == 0) {
            decoration.left = margin;
            decoration.right = 0;
        } else if (position == itemCount - 1) {
            decoration.left = dividerSize;
            decoration.right = endMargin;
        } else {
            decoration.left = innerDivider;
            decoration.right = 0;
        }
        return decoration;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            itemCount = adapter.getItemCount();
        }
    }
}
