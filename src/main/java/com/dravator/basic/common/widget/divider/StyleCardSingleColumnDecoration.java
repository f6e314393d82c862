/*
 * Gives each item of a RecyclerView its spacing by position. Every item gets a margin below; the
 * first also gets a margin on the left, and the last gets a margin on the right in place of the
 * divider.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

public class StyleCardSingleColumnDecoration extends UniversalItemDecoration {

    public final int margin;
    public final int divider;

    public int itemCount;

    public StyleCardSingleColumnDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        divider = context.getResources().getDimensionPixelSize(R.dimen.list_item_style_card_divider);
    }

    @Override
    public final ColorDecoration getDecoration(int position, RecyclerView parent) {
        ColorDecoration decoration = new ColorDecoration();
        // With itemCount 1, position 0 takes this branch, so the lone item ends with a divider on
        // the right rather than a margin.
        if (position == 0) {
            decoration.left = margin;
            decoration.bottom = margin;
            decoration.right = divider;
        } else if (position == itemCount - 1) {
            decoration.left = 0;
            decoration.bottom = margin;
            decoration.right = margin;
        } else {
            decoration.left = 0;
            decoration.bottom = margin;
            decoration.right = divider;
        }
        return decoration;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Read after super, so the getDecoration call made inside super sees the count stored on
        // the previous call, which is 0 before the first one.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) itemCount = adapter.getItemCount();
    }
}
