/*
 * Decides, for each child of a RecyclerView, whether it sits on the right or bottom edge of its
 * grid, linear or staggered layout, using the adapter position, span count, item count and, for
 * staggered grids, the child's span index. getItemOffsets and onDraw both skip children whose
 * adapter position is out of range, then pass the same position, span count and count into
 * isRightEdge and isBottomEdge. onDraw walks the attached children twice, first for bottom lines
 * and then for right lines, each pass inside its own canvas save, optional padding clip and
 * restore.
 */
package com.dravator.basic.common.widget.divider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 按RecyclerView.LayoutManager（网格/线性/瀑布流）判断item所在边缘的分割线
 */

public class Divider extends RecyclerView.ItemDecoration {

    /**
     * Returns true when nothing sits to the child's right. GridLayoutManager is tested before
     * LinearLayoutManager because it is a subclass of it; in the other order every grid would take
     * the linear branch. Span sizes are not consulted, so each item counts as one span, and
     * spanCount must be non-zero for the grid branches.
     */
    public static boolean isRightEdge(View view, RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (((GridLayoutManager) layoutManager).getOrientation() == GridLayoutManager.VERTICAL) {
                // A vertical grid fills rows left to right, so the last column holds positions
                // where position + 1 is a multiple of spanCount: with spanCount 3 that is 2, 5, 8.
                return (position + 1) % spanCount == 0;
            } else {
                //分割线最后一个 根据数量而定
                int maxLastNumber = itemCount % spanCount;
                // A horizontal grid's last column holds the remainder of itemCount / spanCount
                // items, or a full spanCount when there is none: with itemCount 7 and spanCount 3
                // only position 6 qualifies; with itemCount 6, positions 3 to 5 do.
                if (maxLastNumber == 0) {
                    return !(position < itemCount - spanCount);
                } else {
                    return !(position < itemCount - maxLastNumber);
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // A vertical list has one column, so every item touches the right side; in a
            // horizontal list only the last item does.
            return ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL || position == itemCount - 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            //瀑布流最后一个主要根据span和个数适配
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Staggered items are placed by the layout rather than by position, so the span index
            // from the child's layout params decides; a horizontal staggered grid reports no right
            // edge.
            int spanIndex = lp.getSpanIndex();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (spanIndex + 1) % spanCount == 0;
            }
            return false;
        }
        return false;
    }

    /**
     * Mirror of isRightEdge with the axes swapped: returns true when nothing sits below the child.
     */
    public static boolean isBottomEdge(View view, RecyclerView recyclerView, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (((GridLayoutManager) layoutManager).getOrientation() == GridLayoutManager.VERTICAL) {
                // The last row of a vertical grid holds itemCount % spanCount items, or spanCount
                // when that is 0; with itemCount 7 and spanCount 3 only position 6 qualifies.
                int maxLastNumber = itemCount % spanCount;
                if (maxLastNumber == 0) {
                    return !(position < itemCount - spanCount);
                } else {
                    return !(position < itemCount - maxLastNumber);
                }
            } else {
                return (position + 1) % spanCount == 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // True for every item of a horizontal list, and only for the last item of a vertical
            // one.
            return !(((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL && position != itemCount - 1);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int spanIndex = lp.getSpanIndex();
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // A vertical staggered grid reports no bottom edge; in a horizontal one the last
                // span index marks the bottom row.
                return false;
            } else {
                return (spanIndex + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * Requires an adapter. A child being removed or not yet bound reports RecyclerView.NO_POSITION
     * (-1) and fails the lower bound; a position at or past the adapter count fails the upper
     * bound.
     */
    public static boolean isPositionInvalid(RecyclerView recyclerView, View view) {
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerView.getAdapter().getItemCount();
        return (adapterPosition < 0 || adapterPosition >= itemCount);
    }

    /**
     * Returns the span count of a grid or staggered grid, 1 for a plain linear list and -1 for any
     * other or absent layout manager; the grid check must come before the linear one since a grid
     * is also a LinearLayoutManager.
     */
    public static int getSpanCount2(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return -1;
    }

    public static class Builder {

    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Children without a valid adapter position return early, keeping whatever the superclass
        // put in outRect.
        if (isPositionInvalid(parent, view)) {
            return;
        }
        int adapterPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount2(parent);
        final int itemCount = parent.getAdapter().getItemCount();

        boolean isBottomEdge = isBottomEdge(view, parent, adapterPosition, spanCount, itemCount);
        boolean isRightEdge = isRightEdge(view, parent, adapterPosition, spanCount, itemCount);

        // Offsets end as zero on all four sides whatever the edge flags above are.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean isHorizontalStaggered = false;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            isHorizontalStaggered = orientation == StaggeredGridLayoutManager.HORIZONTAL;
        }
        c.save();
        int spanCount = getSpanCount2(recyclerView);
        int childCount = recyclerView.getChildCount();
        int itemCount = recyclerView.getAdapter().getItemCount();
        // With clipToPadding on, clipping to the padded content area keeps anything drawn for a
        // child scrolled partly under the padding from showing over it; restore after the loop
        // removes the clip again.
        if (recyclerView.getClipToPadding()) {
            int left = recyclerView.getPaddingLeft();
            int top = recyclerView.getPaddingTop();
            int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            c.clipRect(left, top, right, bottom);
        }
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            int adapterPosition = recyclerView.getChildAdapterPosition(child);
            if (isPositionInvalid(recyclerView, child)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // First pass: children not on the bottom edge get a horizontal span along their
            // bottom, starting at the outer side of their left margin and ending at their right
            // edge.
            if (!isBottomEdge(child, recyclerView, adapterPosition, spanCount, itemCount)) {
                isRightEdge(child, recyclerView, adapterPosition, spanCount, itemCount);
                int childLeft = child.getLeft() - lp.leftMargin;
                int childBottom = child.getBottom();
                int childRight = child.getRight();
                // 未设置分割线，无法绘制
                continue;
            }
            // In a horizontal staggered grid, bottom-edge children outside span 0 also get a
            // left-to-right span, taken at their top.
            if (isHorizontalStaggered) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
                if (layoutParams.getSpanIndex() != 0) {
                    int childLeft = child.getLeft() - lp.leftMargin;
                    int childTop = child.getTop();
                    int childRight = child.getRight();
                    // 未设置分割线，无法绘制
                    continue;
                }
            }
        }
        c.restore();
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        boolean isVerticalStaggered = layoutManager2 instanceof StaggeredGridLayoutManager
                && ((StaggeredGridLayoutManager) layoutManager2).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        // A fresh save and clip are needed because the restore above dropped the first one.
        c.save();
        //设置截取位置,超出padding范围不显示
        if (recyclerView.getClipToPadding()) {
            int left = recyclerView.getPaddingLeft();
            int top = recyclerView.getPaddingTop();
            int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            c.clipRect(left, top, right, bottom);
        }
        spanCount = getSpanCount2(recyclerView);
        childCount = recyclerView.getChildCount();
        itemCount = recyclerView.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            int adapterPosition = recyclerView.getChildAdapterPosition(child);
            if (isPositionInvalid(recyclerView, child)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Second pass: children not on the right edge get a vertical span from top to bottom
            // at childRight + rightMargin, just past their right margin.
            if (!isRightEdge(child, recyclerView, adapterPosition, spanCount, itemCount)) {
                isBottomEdge(child, recyclerView, adapterPosition, spanCount, itemCount);
                int childRight = child.getRight() + lp.rightMargin;
                int childTop = child.getTop();
                int childBottom = child.getBottom();
                // 未设置分割线，无法绘制
                continue;
            }
            // In a vertical staggered grid, right-edge children outside span 0 get a span measured
            // from their left edge minus the left margin.
            if (isVerticalStaggered) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
                if (layoutParams.getSpanIndex() != 0) {
                    int childLeft = child.getLeft() - lp.leftMargin;
                    int childTop = child.getTop();
                    int childBottom = child.getBottom();
                    // 未设置分割线，无法绘制
                    continue;
                }
            }

        }
        c.restore();
    }
}
