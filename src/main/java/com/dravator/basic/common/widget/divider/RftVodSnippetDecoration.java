/*
 * Sets left and right offsets for a row of snippets: 16dp before the first item and 8dp after each
 * item, converted to pixels when the decoration is created. itemCount is stored after the
 * superclass call, so getDecoration compares against the count from an earlier getItemOffsets
 * call.
 */
package com.dravator.basic.common.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 点播片段item 分割线
 */

public class RftVodSnippetDecoration extends UniversalItemDecoration {
    public final int largeSpacing= SizeUtils.dp2px(16f);
    public final int smallSpacing = SizeUtils.dp2px(8f);
    public int itemCount;

    @Override
    public final ColorDecoration getDecoration(int position, RecyclerView parent) {
        ColorDecoration decoration = new ColorDecoration();
        if (position == 0) {
            decoration.left = largeSpacing;
            decoration.right = smallSpacing;
        } else if (position == itemCount - 1) {
            // Only the right side is set here; left stays as ColorDecoration's constructor leaves
            // it.
            decoration.right = smallSpacing;
        } else {
            decoration.left = 0;
            decoration.right = smallSpacing;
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
