/*
 * Forwards each list item click to NewsFlashHotHolder.onHotItemClick, together with the holder and
 * card bean captured at construction. There is no mode, so every click takes the same path.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.TopicNewStyleRecyclerAdapter;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/**
 * Forwards an item click to {@link NewsFlashHotHolder}.
 */
public final class FlashHotItemClickListener implements OnItemClickListener, TopicNewStyleRecyclerAdapter.OnItemRootViewClickListener {
    public final XYBaseViewHolder holder;
    /**
     * Held for the listener's lifetime and handed over with every click, next to the clicked
     * adapter, view and position.
     */
    public final StyleCardBean bean;

    public FlashHotItemClickListener(XYBaseViewHolder xYBaseViewHolder, StyleCardBean styleCardBean) {
        this.holder = xYBaseViewHolder;
        this.bean = styleCardBean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NewsFlashHotHolder.onHotItemClick(holder, bean, baseQuickAdapter, view, i);
    }
}
