/*
 * Applies grid spacing to lists wrapped in an LRecyclerViewAdapter: position 0 and header or
 * footer positions get an empty ColorDecoration, and the rest are shifted to positions in the
 * wrapped adapter, with itemTotal replaced by the wrapped count so rows and last-row checks count
 * only real items. Other adapters go straight to GridItemDecoration.
 */
package com.dravator.basic.common.widget.divider;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * 领导列表item分割线
 */

public class LeaderListDecoration extends GridItemDecoration {

    public LeaderListDecoration(int spacing, int edgeMargin) {
        super(spacing, edgeMargin);
    }

    @Override
    public final ColorDecoration getDecoration(int position, RecyclerView parent) {

        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof LRecyclerViewAdapter) {
            LRecyclerViewAdapter lRecyclerViewAdapter = (LRecyclerViewAdapter) adapter;
            if (position == 0
                    || lRecyclerViewAdapter.isHeader(position)
                    || lRecyclerViewAdapter.isFooter(position)) {
                return new ColorDecoration();
            } else {
                final RecyclerView.Adapter innerAdapter = lRecyclerViewAdapter.getInnerAdapter();
                int innerItemTotal = innerAdapter == null ? 0 : innerAdapter.getItemCount();
                this.itemTotal = innerItemTotal;

                // With 2 headers, adapter position 3 becomes 0. The shifted value is always below
                // the position held in currentPosition, so the parent uses its uniform
                // position-modulo layout.
                int innerPosition = position - lRecyclerViewAdapter.getHeaderViews().size() - 1;
                if (innerPosition >= 0 && innerPosition < innerItemTotal) {
                    return super.getDecoration(innerPosition, parent);
                }else {
                    return new ColorDecoration();
                }
            }
        }
        return super.getDecoration(position, parent);
    }

}
