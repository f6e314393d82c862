/*
 * Places each divider along the bottom of an item, or along the top of item 0 for the header. The
 * divider spans the item's width less the left and right margins, and matching space is reserved
 * through outRect.
 */
package com.dravator.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers under the items of a vertical list, inset by the left/right margins.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * Per-position margins in pixels; when set, the builder's fixed margins are ignored.
     */
    public interface MarginProvider {
        int dividerLeftMargin(int position);

        int dividerRightMargin(int position);
    }

    public HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect getDividerBound(int size, View child, boolean before) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        Builder b = (Builder) builder;
        // Adapter position of the child, passed to the margin provider.
        int position = ((RecyclerView) child.getParent()).getChildAdapterPosition(child);
        int left = child.getLeft() + (b.mMarginProvider != null ? b.mMarginProvider.dividerLeftMargin(position) : b.mLeftMargin);
        int right = child.getRight() - (b.mMarginProvider != null ? b.mMarginProvider.dividerRightMargin(position) : b.mRightMargin);
        // The after-divider starts below the child's bottom margin and follows translationY, so it
        // moves with animated items. Example: bottom 200, bottomMargin 0 and size 2 give rows 200
        // to 202.
        int top = before ? child.getTop() - params.topMargin - size
                : child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        // Inside the item, the bound moves by size toward the item, so the example becomes rows
        // 198 to 200, within the child.
        if (b.mPositionInsideItem) top += before ? size : -size;
        return new Rect(left, top, right, top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect, int size, boolean before) {
        if (before) {
            outRect.top = size;
        } else {
            outRect.bottom = size;
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public MarginProvider mMarginProvider;
        public int mLeftMargin;
        public int mRightMargin;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Pixels; marginResId, setMargins and setMargin take dimension resource ids instead.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        public Builder marginResId(int leftMarginId, int rightMarginId) {
            return margin(mResources.getDimensionPixelSize(leftMarginId), mResources.getDimensionPixelSize(rightMarginId));
        }

        public Builder setMargins(int leftMarginId, int rightMarginId) {
            return marginResId(leftMarginId, rightMarginId);
        }

        public Builder setMargin(int leftMarginId, int rightMarginId) {
            return marginResId(leftMarginId, rightMarginId);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
