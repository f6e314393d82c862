/*
 * Sets left and right offsets: the first item gets spacing on its left and edgeSpacing on its
 * right, the last item spacing on its right, and every other item edgeSpacing on its right, so
 * adjacent items are edgeSpacing apart.
 */
package com.dravator.basic.common.widget.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.R;

/**
 * 记者列表分割线
 */

public class ReporterListDecoration extends UniversalItemDecoration {
    public final int spacing;
    public final int edgeSpacing;
    public int itemCount;

    public ReporterListDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.dimen10);
        edgeSpacing = context.getResources().getDimensionPixelSize(R.dimen.dimen4);
    }

    @Override
    public final ColorDecoration getDecoration(int position, RecyclerView parent) {

        final ColorDecoration decoration = new ColorDecoration();
        if (position == 0) {
            decoration.left = spacing;
            decoration.right = edgeSpacing;
        } else {
            // itemCount is refreshed only after the superclass call in getItemOffsets, so this
            // uses the count stored by an earlier call; before any call it is 0 and no position
            // equals itemCount - 1.
            if (position == itemCount - 1) {
                decoration.left = 0;
                decoration.right = spacing;
            } else {
                decoration.left = 0;
                decoration.right = edgeSpacing;
            }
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
