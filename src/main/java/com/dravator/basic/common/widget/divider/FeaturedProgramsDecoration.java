/*
 * Sets left and right offsets for a row of items: edgeSpacing before the first item and after the
 * last, and dividerSize after every other item, so adjacent items are dividerSize apart. Both
 * sizes are read from dimension resources as whole pixels in the constructor.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

/**
 * 精选节目列表item分割线
 */

public class FeaturedProgramsDecoration extends UniversalItemDecoration {
    public final int edgeSpacing;
    public final int dividerSize;
    /**
     * Stays 0 until getItemOffsets sees an adapter; getDecoration compares positions against it to
     * find the last item.
     */
    public int itemCount;

    public FeaturedProgramsDecoration(Context context) {
        edgeSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen16);
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
    }

    @Override
    public final ColorDecoration getDecoration(int position, RecyclerView parent) {
        ColorDecoration decoration = new ColorDecoration();
        // A single item takes this branch, so its right side gets edgeSpacing as the last item.
        if (position == 0) {
            decoration.left = edgeSpacing;
            decoration.right = position == itemCount - 1 ? edgeSpacing : dividerSize;
        } else {
            // With itemCount 3: position 0 gets left edgeSpacing and right dividerSize, position 1
            // right dividerSize, position 2 right edgeSpacing.
            if (position == itemCount - 1) {
                decoration.left = 0;
                decoration.right = edgeSpacing;
            } else {
                decoration.left = 0;
                decoration.right = dividerSize;
            }
        }
        return decoration;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            // itemCount is refreshed before super runs, so getDecoration sees the current count.
            itemCount = adapter.getItemCount();
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
