/*
 * Computes offsets for children of a GridLayoutManager so neighbouring cells are spacing apart
 * and, when edgeMargin is non-zero, outer cells sit edgeMargin from the edges, while every slot in
 * a row gets the same total share so cell sizes stay equal. getItemOffsets copies orientation,
 * span count and adapter count into fields and marks the child's position in currentPosition
 * before delegating; getDecoration reads those fields. A custom SpanSizeLookup and a matching
 * position select the span-size path; otherwise items are placed by position modulo spanCount.
 */
package com.dravator.basic.common.widget.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格类型item分割
 * 1、支持水平、垂直
 * 2、支持边缘间隔,否则边缘无间距
 */

public class GridItemDecoration extends UniversalItemDecoration {
    public final int spacing;
    public final int edgeMargin;
    /**
     * spanCount, orientation and itemTotal hold the values from the last getItemOffsets call that
     * saw a grid manager or adapter; spanCount is 0 until then.
     */
    public int spanCount;
    public int orientation;

    //item 总数
    public int itemTotal;

    // 当前视图在adapter中的位置
    public int currentPosition = -1;

    public GridItemDecoration(int spacing, int edgeMargin) {
        this.spacing = spacing;
        this.edgeMargin = edgeMargin;
    }

    @Override
    public ColorDecoration getDecoration(int position, RecyclerView parent) {
        // Returns null rather than an empty decoration while no span count has been captured,
        // which also keeps the divisions by spanCount below from running with 0.
        if (spanCount == 0) {
            return null;
        }
        int space = spacing;
        float spaceLeft;
        float spTop;
        float spRight;
        float spBottom;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The span-size branch below runs only with a grid manager, a known item total, and for
        // the position getItemOffsets is computing right now.
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        // 处理正在计算偏移的子视图
        if (gridLayoutManager != null && itemTotal > 0 && currentPosition != -1 && position == currentPosition) {
            // 如果未设置SpanSizeLookup，则代表开发者使用了{@link GridLayoutManager.DefaultSpanSizeLookup}
            // 此时，可以视为网格布局管理器的spanSize是1,不需要特殊处理。

            boolean gridLayoutCompat = !(gridLayoutManager.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup);
            if (gridLayoutCompat) {
                int spanSize = spanCount;
                final GridLayoutManager.SpanSizeLookup sizeLookup = gridLayoutManager.getSpanSizeLookup();

                // 1 <= currentSpanSize <= spanCount
                int currentSpanSize = Math.max(1, Math.min(sizeLookup.getSpanSize(position), spanSize));
                // 子视图所处的跨度组内位置索引
                int indexOfSpanGroup = sizeLookup.getSpanIndex(position, spanSize);

                // 子视图所处的跨度组索引
                int currentSpanGroupIndex = sizeLookup.getSpanGroupIndex(position, spanSize);
                // 最后一个子视图所处的跨度组索引
                int itemTotalSpanGroupIndex = sizeLookup.getSpanGroupIndex(itemTotal - 1, spanSize);

                // 子视图中列数/行数（总格数 / itemSpanSize）
                int verticalSpanNum = Math.max(1, spanSize / currentSpanSize);

                // 子视图在跨度组内的列/行序号
                int spanColumn = 0;
                // Items of span size s split the row into spanCount / s slots and sit in slot
                // spanIndex / s: with spanCount 4 and a size-2 item at span index 2 there are 2
                // slots and the item is in slot 1; a full-width item stays in slot 0.
                if (verticalSpanNum != 1) {
                    spanColumn = indexOfSpanGroup / Math.max(1, currentSpanSize);
                }

                // A row's total spacing is the gaps between slots plus edgeMargin on both outer
                // sides, shared evenly per slot: spacing 10, edgeMargin 8 and 3 slots give (2 * 10
                // + 16) / 3 = 12.
                int spacingLong =  space * (verticalSpanNum - 1) + edgeMargin * 2;
                float averageWidthPer = spacingLong / (float) (verticalSpanNum);

                if (orientation == GridLayoutManager.VERTICAL) {

                    // Without edge margin the left part grows linearly from 0 in the first slot to
                    // the full share in the last: spanCount 4, spacing 10 and size-2 items give
                    // share 5, so slot 0 has left 0/right 5 and slot 1 left 5/right 0, a gap of
                    // 10.
                    if (edgeMargin == 0) {
                        if (verticalSpanNum == 1) {
                            spaceLeft = 0;
                            spRight = 0;
                        } else {
                            spaceLeft = spanColumn * averageWidthPer / (verticalSpanNum - 1);
                            spRight = averageWidthPer - spaceLeft;
                        }

                        spTop = 0;
                        // Comparing span group indexes against that of item itemTotal - 1 finds
                        // the last row even when rows hold different numbers of items.
                        if (currentSpanGroupIndex == itemTotalSpanGroupIndex) {
                            // 最后一个网格布局的跨度组下的子视图，无须下边距
                            spBottom = 0;
                        } else {
                            spBottom = space;
                        }
                    } else {
                        spTop = 0;
                        spBottom = space;
                        if (currentSpanGroupIndex == 0) {
                            // 第一个网格布局的跨度组下的子视图，上边距为边缘间隔
                            spTop = edgeMargin;
                        } else if (currentSpanGroupIndex == itemTotalSpanGroupIndex) {
                            // 最后一个网格布局的跨度组下的子视图，下边距为边缘间隔
                            spBottom = edgeMargin;
                        }

                        if (verticalSpanNum == 1) {
                            spaceLeft = edgeMargin;
                            spRight = edgeMargin;
                        } else {
                            // Left runs from edgeMargin in the first slot to share - edgeMargin in
                            // the last, so shared gaps add up to spacing: with share 12,
                            // edgeMargin 8 and 3 slots, lefts are 8, 6, 4 and rights 4, 6, 8,
                            // giving gaps 4 + 6 and 6 + 4.
                            spaceLeft = (averageWidthPer - edgeMargin - edgeMargin) * spanColumn / (verticalSpanNum - 1) + edgeMargin;
                            spRight = averageWidthPer - spaceLeft;
                        }
                    }

                } else {

                    // The horizontal case swaps axes: top and bottom split the column height, and
                    // left and right separate span groups, which here are columns.
                    if (edgeMargin == 0) {
                        if (verticalSpanNum == 1) {
                            spTop = 0;
                            spBottom = 0;
                        } else {
                            spTop = spanColumn * averageWidthPer / (verticalSpanNum - 1);
                            spBottom = averageWidthPer - spTop;
                        }

                        spaceLeft = 0;
                        if (currentSpanGroupIndex == itemTotalSpanGroupIndex) {
                            // 最后一个网格布局的跨度组下的子视图，无须右边距
                            spRight = 0;
                        } else {
                            spRight = space;
                        }
                    } else {
                        spaceLeft = 0;
                        spRight = space;
                        if (currentSpanGroupIndex == 0) {
                            // 第一个网格布局的跨度组下的子视图，左边距为边缘间隔
                            spaceLeft = edgeMargin;
                        } else if (currentSpanGroupIndex == itemTotalSpanGroupIndex) {
                            // 最后一个网格布局的跨度组下的子视图，右边距为边缘间隔
                            spRight = edgeMargin;
                        }

                        if (verticalSpanNum == 1) {
                            spTop = edgeMargin;
                            spBottom = edgeMargin;
                        } else {
                            spTop = (averageWidthPer - edgeMargin - edgeMargin) * spanColumn / (verticalSpanNum - 1) + edgeMargin;
                            spBottom = averageWidthPer - spTop;
                        }
                    }
                }

                ColorDecoration colorDecoration = new ColorDecoration();
                // The float shares are truncated toward zero when stored.
                colorDecoration.left = (int) spaceLeft;
                colorDecoration.right = (int) spRight;
                colorDecoration.top = (int) spTop;
                colorDecoration.bottom = (int) spBottom;

                return colorDecoration;
            }
        }

        // Uniform layout: each item counts as one cell, so there are spanCount slots and the slot
        // is position % spanCount; in a vertical grid that is the column and position / spanCount
        // the row, in a horizontal grid the roles swap.
        int verticalSpanNum = spanCount;

        int spacingLong =  space * (verticalSpanNum - 1) + edgeMargin * 2;
        float averageWidthPer = spacingLong / (float) (verticalSpanNum);
        int column = position % spanCount;     // item column
        int row = position / spanCount;     // item row
        if (orientation == GridLayoutManager.VERTICAL) {
            spTop = 0;
            spBottom = space;
            if (edgeMargin == 0) {
                // 最后一行的子视图，无须下边距
                if ((itemTotal - 1) / spanCount == row || itemTotal == spanCount) {
                    spBottom = 0;
                }

                spaceLeft = column * averageWidthPer / (verticalSpanNum - 1);
                spRight = averageWidthPer - spaceLeft;

            } else {
                // 第一行的子视图，上边距为边缘间隔
                if (position < spanCount) {
                    spTop = edgeMargin;
                } else if ((itemTotal - 1) / spanCount == row) {
                    // 最后一行的子视图，下边距为边缘间隔
                    spBottom = edgeMargin;
                }

                spaceLeft = verticalSpanNum == 1 ? edgeMargin : (averageWidthPer - edgeMargin - edgeMargin) * column / (verticalSpanNum - 1) + edgeMargin;
                spRight = averageWidthPer - spaceLeft;
            }
        } else {
            spaceLeft = 0;
            spRight = space;
            if (edgeMargin == 0) {
                spTop = column * averageWidthPer / (verticalSpanNum - 1);
                spBottom = averageWidthPer - spTop;

                // 最后一列的子视图，无须右边距
                if (row == (itemTotal - 1) / spanCount) {
                    spRight = 0;
                }
            } else {
                // 第一列的子视图，左边距为边缘间隔
                if (position < spanCount) {
                    spaceLeft = edgeMargin;
                } else if (row == (itemTotal - 1) / spanCount) {
                    // 最后一列的子视图，右边距为边缘间隔
                    spRight = edgeMargin;
                }

                spTop = verticalSpanNum == 1 ? edgeMargin : (averageWidthPer - edgeMargin - edgeMargin) * column / (verticalSpanNum - 1) + edgeMargin;
                spBottom = averageWidthPer - spTop;
            }
        }

        ColorDecoration colorDecoration = new ColorDecoration();
        colorDecoration.left = (int) spaceLeft;
        colorDecoration.right = (int) spRight;
        colorDecoration.top = (int) spTop;
        colorDecoration.bottom = (int) spBottom;

        return colorDecoration;
    }



    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;

        // Orientation and span count are refreshed only for a GridLayoutManager; with another
        // manager the earlier values stay.
        if (gridLayoutManager != null) {
            orientation = gridLayoutManager.getOrientation();
            spanCount = gridLayoutManager.getSpanCount();
        }

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            itemTotal = adapter.getItemCount();
        }
        // currentPosition is cleared in finally even if the superclass throws; an unbound child
        // reports -1, the same as the idle marker, so it always takes the uniform layout.
        currentPosition = parent.getChildAdapterPosition(view);
        try {
            super.getItemOffsets(outRect, view, parent, state);
        } finally {
            currentPosition = -1;
        }
    }

}
