/*
 * Positions one line of RecyclerView item views at a time for FlowDragLayoutManager, choosing
 * horizontal placement from the manager's alignMode and vertical placement from its current
 * lineTop. layoutLine computes each view's rectangle and hands it to layoutItem, which either lays
 * the view out at once or, in deferred mode, stores the rectangle in posRecords keyed by adapter
 * position and recycles the view. After a line, lineTop moves below it unless layout is purely
 * deferred, the recycler's view cache grows to the longest line seen, and the caller's list is
 * cleared for reuse.
 */
package com.dravator.basic.core.widget.flow;

import util.ListUtil;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class LayoutHelperImpl implements ILayoutHelper {

    /**
     * Deferred rectangles keyed by adapter position; a later record for the same position replaces
     * the earlier one.
     */
    public final SparseArray<LineItemPosRecord> posRecords;
    /**
     * Created lazily on the first deferred item and sized to the child count at that moment; when
     * acquire() returns null, a fresh record is allocated.
     */
    public Pools.SimplePool<LineItemPosRecord> pool;

    public final ArrayList<View> lineViews;
    /**
     * Starts at Integer.MIN_VALUE so the first line, even an empty one, always sets the recycler
     * cache size; after that it only grows.
     */
    public int maxViewCacheSize;

    public LayoutHelperImpl() {
        this.posRecords = new SparseArray<>();
        this.lineViews = new ArrayList<>();
        this.maxViewCacheSize = Integer.MIN_VALUE;
    }

    /**
     * Expects one line's views in left-to-right order and lineTop already set for this line; the
     * list is cleared on return, so the caller must not rely on its contents afterwards.
     */
    public final void layoutLine(ArrayList<View> lineViews, RecyclerView.Recycler recycler, FlowDragLayoutManager layoutManager, boolean isLastLine) {
        FlowDragLayoutManager.LayoutInfo layoutInfo = layoutManager.layoutInfo;
        switch (layoutInfo.alignMode) {
            case 0: {
                int space;
                // Justified mode: a lone view or the final line gets a zero gap, so it stays
                // packed to the left instead of being stretched.
                if (lineViews.size() <= 1 || isLastLine) {
                    space = 0;
                } else {
                    int itemTotalWidth = 0;
                    for (View itemView : lineViews) {
                        itemTotalWidth += layoutManager.getItemWidth(itemView);
                    }
                    // Leftover width is split between the gaps with integer division, e.g. width
                    // 1000, padding 20 per side, items 200+300+100: (960-600)/2 = 180, so items
                    // start at x 20, 400 and 880, and the last ends at 980, the right content
                    // edge.
                    space = (layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight() - itemTotalWidth)
                            / (lineViews.size() - 1);
                }
                int offsetX = layoutManager.getPaddingLeft();

                for (int itemIndex = 0; itemIndex < lineViews.size(); itemIndex++) {
                    View itemView = lineViews.get(itemIndex);
                    int itemWidth = layoutManager.getItemWidth(itemView);
                    int itemHeight = layoutManager.getItemHeight(itemView);

                    layoutItem(offsetX, layoutInfo.lineTop, offsetX + itemWidth, layoutInfo.lineTop + itemHeight,
                            itemView, layoutManager, recycler, itemIndex == 0);

                    offsetX += itemWidth + space;
                }
                break;
            }
            case 1: {
                int offsetX = layoutManager.getPaddingLeft();
                for (int itemIndex = 0; itemIndex < lineViews.size(); itemIndex++) {
                    View itemView = lineViews.get(itemIndex);
                    int itemWidth = layoutManager.getItemWidth(itemView);
                    int itemHeight = layoutManager.getItemHeight(itemView);

                    layoutItem(offsetX, layoutInfo.lineTop, offsetX + itemWidth, layoutInfo.lineTop + itemHeight,
                            itemView, layoutManager, recycler, itemIndex == 0);

                    offsetX += itemWidth;
                }
                break;
            }
            case 2: {
                // Right-aligned: walks the list backwards from the right content edge so the last
                // view touches it; isFirstViewInLine still flags index 0, the leftmost view.
                int offsetX = layoutManager.getWidth() - layoutManager.getPaddingRight();
                for (int itemIndex = lineViews.size() - 1; itemIndex >= 0; itemIndex--) {
                    View itemView = lineViews.get(itemIndex);
                    int itemWidth = layoutManager.getItemWidth(itemView);
                    int itemHeight = layoutManager.getItemHeight(itemView);

                    layoutItem(offsetX - itemWidth, layoutInfo.lineTop, offsetX, layoutInfo.lineTop + itemHeight,
                            itemView, layoutManager, recycler, itemIndex == 0);

                    offsetX -= itemWidth;
                }
                break;
            }
            case 3: {
                int itemTotalWidth = 0;
                for (View itemView : lineViews) {
                    itemTotalWidth += layoutManager.getItemWidth(itemView);
                }

                // Centered: half the free width goes before the first item, e.g. padding 20 plus
                // (960-600)/2 = 180 gives a start of 200.
                int offsetX = layoutManager.getPaddingLeft()
                        + (layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight() - itemTotalWidth) / 2;
                for (int itemIndex = 0; itemIndex < lineViews.size(); itemIndex++) {
                    View itemView = lineViews.get(itemIndex);
                    int itemWidth = layoutManager.getItemWidth(itemView);
                    int itemHeight = layoutManager.getItemHeight(itemView);

                    layoutItem(offsetX, layoutInfo.lineTop, offsetX + itemWidth, layoutInfo.lineTop + itemHeight,
                            itemView, layoutManager, recycler, itemIndex == 0);

                    offsetX += itemWidth;
                }
                break;
            }
        }
        // Equivalent to isDirectLayout || !isDeferred: in pure deferred mode the views were
        // recycled rather than laid out, so lineTop stays where it is.
        if (layoutInfo.isDirectLayout || (!layoutInfo.isDirectLayout && !layoutInfo.isDeferred)) {
            View lastView = (View) ListUtil.getFromEnd(1, lineViews);
            // The next line starts below the view ListUtil.getFromEnd(1, ...) returns, using only
            // that view's top and height.
            layoutInfo.lineTop = layoutManager.getViewTop(lastView) + layoutManager.getItemHeight(lastView);
        }
        // 按最长一行的数量增大缓存区
        if (lineViews.size() > maxViewCacheSize) {
            maxViewCacheSize = lineViews.size();
            // Cache as many views as the widest line holds, so a whole line's views can stay in
            // the recycler's cache.
            recycler.setViewCacheSize(maxViewCacheSize);
        }
        // Clears the caller's list, not the lineViews field, because the parameter shadows the
        // field.
        lineViews.clear();
    }

    /**
     * The direct and ordinary branches both position the view with margins and decorations
     * applied; only deferred mode records the rectangle instead.
     */
    public final void layoutItem(int left, int top, int right, int bottom, View itemView, FlowDragLayoutManager layoutManager,
                            RecyclerView.Recycler recycler, boolean isFirstViewInLine) {
        FlowDragLayoutManager.LayoutInfo layoutInfo = layoutManager.layoutInfo;
        if (layoutInfo.isDirectLayout) {
            layoutManager.layoutDecoratedWithMargins(itemView, left, top, right, bottom);
        } else if (layoutInfo.isDeferred) {
            if (pool == null) {
                pool = new Pools.SimplePool<LineItemPosRecord>(layoutManager.getChildCount());
            }
            LineItemPosRecord posRecord = pool.acquire();
            if (posRecord == null) {
                posRecord = new LineItemPosRecord();
            }
            posRecord.isFirst = isFirstViewInLine;
            posRecord.rect.set(left, top, right, bottom);

            // Keyed by adapter position so the rectangle can still be found after the view itself
            // is recycled.
            posRecords.put(layoutManager.getPosition(itemView), posRecord);
            // The view goes back to the recycler right after its rectangle is recorded, so it is
            // not positioned in this pass.
            layoutManager.removeAndRecycleView(itemView, recycler);
        } else {
            layoutManager.layoutDecoratedWithMargins(itemView, left, top, right, bottom);
        }
    }

    /**
     * Pooled holder for a deferred item's bounds; rect is final and overwritten with set(), so a
     * record can be reused from the pool.
     */
    public static final class LineItemPosRecord {
        /**
         * True for the view at index 0 of its line's list.
         */
        public boolean isFirst;
        public final Rect rect = new Rect();
    }
}
