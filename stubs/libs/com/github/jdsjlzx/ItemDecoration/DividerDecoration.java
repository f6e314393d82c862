// Stand-in for LRecyclerView: a coloured line between list rows, none under the header and footer rows.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int lPadding;
    private final int rPadding;
    private final boolean includeLastItem;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int lPadding, int rPadding, int colour, boolean includeLastItem) {
        this.height = height;
        this.lPadding = lPadding;
        this.rPadding = rPadding;
        this.includeLastItem = includeLastItem;
        paint.setColor(colour);
    }

    private boolean hasDivider(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return false;
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter a = (LRecyclerViewAdapter) adapter;
            if (a.isRefreshHeader(position) || a.isHeader(position) || a.isFooter(position)) return false;
            int inner = a.getAdapterPosition(true, position);
            return includeLastItem || inner < a.getInnerAdapter().getItemCount() - 1;
        }
        return includeLastItem || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(parent, view) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + lPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - rPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) continue;
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    public static class Builder {
        private final Resources resources;
        private int height;
        private int lPadding;
        private int rPadding;
        private int colour;
        private boolean includeLastItem;

        public Builder(Context context) {
            resources = context.getResources();
        }

        public Builder setHeight(int resource) {
            height = resources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setPadding(int resource) {
            lPadding = rPadding = resources.getDimensionPixelSize(resource);
            return this;
        }

        public Builder setColor(int color) {
            colour = color;
            return this;
        }

        public Builder setIncludeLastItem(boolean includeLastItem) {
            this.includeLastItem = includeLastItem;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, lPadding, rPadding, colour, includeLastItem);
        }
    }
}
