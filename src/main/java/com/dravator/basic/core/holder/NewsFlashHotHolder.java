/*
 * Holds no state; its single static handler gets the card, adapter and position from the caller.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/** Hot flash news card: a tapped news opens in its card's channel. */
public class NewsFlashHotHolder {

    public static void onHotItemClick(XYBaseViewHolder holder, StyleCardBean card, BaseQuickAdapter adapter, View view, int position) {
        // The news comes from the adapter at the tapped position, cast to NewsItemBean, while the
        // channel id and title passed on are the card's.
        ARouterUtils.openNewsWithColumn(view, holder.getContext(), (NewsItemBean) adapter.getItem(position), null, card.getChannelId(), card.getTitle());
    }
}
