/*
 * A style-8 top news header that inherits all binding from TopNewsStyle1Holder and adds only a
 * static entry point for taps on its news items.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** Top news header of style 8, bound as style 1. */
public class TopNewsStyle8Holder extends TopNewsStyle1Holder {

    public TopNewsStyle8Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    /**
     * Passes the list, row holder, adapter, view and position to the inherited onListItemClick
     * unchanged, so a style-8 tap is handled exactly as the shared list handler decides.
     */
    public static void onNewsItemClick(TopNewsStyle8Holder holder, List<NewsItemBean> list, XYBaseViewHolder itemHolder, BaseQuickAdapter adapter, View view, int position) {
        onListItemClick(list, itemHolder, adapter, view, position);
    }
}
