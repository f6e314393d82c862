/*
 * Adds spacing around RecyclerView items laid out by a GridLayoutManager or a
 * StaggeredGridLayoutManager, so every cell gets the same share of a fixed gap, including at the
 * outer edges. Items before firstPosition and trailing footer items get no offsets. Each call
 * reads orientation, span count and column from the layout manager into fields. The staggered path
 * also caches in firstFullSpanIndex which early item spans the full width, so later calls depend
 * on earlier ones.
 */
package com.dravator.basic.news.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间隔分割对象
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;
    public final boolean includeEdge;
    // 列数
    public int spanCount;
    /**
     * Number of trailing items treated as footers and left without spacing.
     */
    public int footerCount = 1;
    /**
     * Relative position of the first full-span staggered item within the first row, or -1 when
     * none has been seen; kept across calls.
     */
    public int firstFullSpanIndex = -1;
    public int orientation = GridLayoutManager.VERTICAL;
    /**
     * Items before this adapter position are headers and get no offsets; later positions are
     * counted relative to it.
     */
    public int firstPosition;

    // 每个item，定义上下左右间距
    public GridSpaceItemDecoration(int space) {
        this.space = space;
        this.includeEdge = true;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Index of the last item. With 10 items it is 9, and with footerCount 1 only position 9 is
        // skipped by the check below.
        int itemCount = state.getItemCount() - 1;
        int position = parent.getChildAdapterPosition(view);
        if (position < firstPosition) {
            return;
        }

        if (position > itemCount - footerCount) {
            return;
        }
        int column = 0;
        boolean isFullSpan = false;
        int row = -1;
        // 获取spanCount
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanCount = gridLayoutManager.getSpanCount();
            int spanSize = spanSizeLookup.getSpanSize(position);
            orientation = gridLayoutManager.getOrientation();
            // Columns are counted in units of this item's span size. An item spanning 2 of 4 spans
            // sees 2 columns, and its span index 2 maps to column 1.
            this.spanCount = spanCount / spanSize;
            column = spanSizeLookup.getSpanIndex(position, spanCount); // 当前所在的列
            column = column / spanSize;
            row = spanSizeLookup.getSpanGroupIndex(position, spanCount) - firstPosition;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The cast assumes children of a staggered grid carry its own LayoutParams. Row stays
            // -1 here, which selects the staggered first-row logic below.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            orientation = staggeredLayoutManager.getOrientation();
            column = lp.getSpanIndex();
            isFullSpan = lp.isFullSpan();
            spanCount = staggeredLayoutManager.getSpanCount();
        }
        if (includeEdge) {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == GridLayoutManager.VERTICAL) {
                // Each cell gets space * (spanCount + 1) / spanCount in total. With space 30 and 3
                // columns, the left/right insets are 30/10, 20/20 and 10/30, so each inner gap
                // sums to 30 and both outer edges are 30.
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
            } else {
                // 保证每个分割都保留边界，确保每一项的宽度相等，使所有分割加起来总宽度不变
                outRect.top = space - column * space / spanCount;
                outRect.bottom = (column + 1) * space / spanCount;
            }

            // In a grid, only the first row gets leading space, on top or on the left when the
            // grid scrolls horizontally. Other rows rely on the trailing space of the row before.
            if (row > -1) {
                if (row < 1 && position - firstPosition < spanCount) {
                    // 第一行顶部需要添加空白间距
                    if (orientation == GridLayoutManager.VERTICAL) {
                        outRect.top = space;
                    } else {
                        outRect.left = space;
                    }
                }

            } else {
                // The first full-span item seen within the first spanCount positions is recorded
                // once. Items before it in that first row get leading space; neither it nor any
                // item after it does.
                if (firstFullSpanIndex == -1 && position - firstPosition < spanCount && isFullSpan) {
                    firstFullSpanIndex = position - firstPosition;
                }
                if ((firstFullSpanIndex == -1 || position - firstPosition < firstFullSpanIndex) && position - firstPosition < spanCount) {
                    // 第一行顶部需要添加空白间距
                    if (orientation == GridLayoutManager.VERTICAL) {
                        outRect.top = space;
                    } else {
                        outRect.left = space;
                    }
                }
            }


            // Every spaced item gets a full gap after it, which forms the gap between rows and the
            // last row's outer edge.
            if (orientation == GridLayoutManager.VERTICAL) {
                outRect.bottom = space;
            } else {
                outRect.right = space;
            }
        } else {
            if (isFullSpan) {
                outRect.left = 0;
                outRect.right = 0;
            } else if (orientation == GridLayoutManager.VERTICAL) {
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space / spanCount;
            } else {
                // 保证每个分割都保留边界，确保每一项的宽度相等，使所有分割加起来总宽度不变
                outRect.top = column * space / spanCount;
                outRect.bottom = space - (column + 1) * space / spanCount;
            }
            if (row > -1) {
                if (row >= 1) {
                    if (orientation == GridLayoutManager.VERTICAL) {
                        outRect.top = space;
                    } else {
                        outRect.left = space;
                    }
                }
            } else {
                if (firstFullSpanIndex == -1 && position - firstPosition < spanCount && isFullSpan) {
                    firstFullSpanIndex = position - firstPosition;
                }
                if (position - firstPosition < spanCount && !((isFullSpan && position - firstPosition != 0)) && (firstFullSpanIndex == -1 || position - firstPosition == 0)) {

                } else {
                    if (orientation == GridLayoutManager.VERTICAL) {
                        outRect.top = space;
                    } else {
                        outRect.left = space;
                    }
                }
            }
        }
    }

}
