/*
 * Places each divider along the right side of an item, or along the left side of item 0 for the
 * header, at the item's full height, and reserves that width through outRect.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers to the right of the items of a horizontal list.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    public VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect getDividerBound(int size, View child, boolean before) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = before ? child.getLeft() - params.leftMargin - size
                : child.getRight() + params.rightMargin + (int) child.getTranslationX();
        // Inside the item the bound moves by size toward it, so the example becomes columns 298 to
        // 300.
        if (builder.mPositionInsideItem) left += before ? size : -size;
        return new Rect(left, child.getTop(), left + size, child.getBottom());
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size, boolean before) {
        if (before) {
            outRect.left = size;
        } else {
            outRect.right = size;
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
