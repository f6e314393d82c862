/*
 * Click listener implementing two interfaces. BaseQuickAdapter item clicks are routed by kind to a
 * static onListItemClick on one of several top-news or header holders, while BaseRecyclerAdapter
 * item clicks go to NewsRecommendFlashStyle2Holder.onFlashItemClick. Both paths pass the list and
 * holder captured at creation along with the clicked position and view.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;

import java.util.List;

public final class TopNewsItemClickListener implements OnItemClickListener, BaseRecyclerAdapter.OnItemClickListener {
    // selects which holder handles the click
    public final int kind;
    public final List list;
    public final XYBaseViewHolder holder;

    @Override
    public void itemClick(int i, Object obj, View view) {
        NewsRecommendFlashStyle2Holder.onFlashItemClick(this.list, this.holder, i, obj, view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind values without a case, such as 1, a negative value or anything above 8, fall to the
        // default branch and reach TopNewsStyle6Holder.
        switch (this.kind) {
            case 0:
                HeaderLeaderTopicHolder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
            case 2:
                TopNewsStyle10Holder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
            case 3:
                TopNewsStyle11Holder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
            case 4:
                TopNewsStyle12Holder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
            case 5:
                TopNewsStyle1Holder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
            case 6:
                TopNewsStyle2Holder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
            case 7:
                TopNewsStyle3Holder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
            case 8:
                TopNewsStyle4Holder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
            default:
                TopNewsStyle6Holder.onListItemClick(this.list, this.holder, baseQuickAdapter, view, i);
                return;
        }
    }

    /**
     * The list is stored by reference, so later changes to it are seen by the handlers.
     */
    public TopNewsItemClickListener(int i, XYBaseViewHolder xYBaseViewHolder, List list) {
        this.kind = i;
        this.list = list;
        this.holder = xYBaseViewHolder;
    }
}
