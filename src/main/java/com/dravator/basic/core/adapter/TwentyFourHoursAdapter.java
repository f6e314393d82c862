/*
 * Binds the 24-hour news cards. Each row shows the formatted publish time, the title and the
 * summary. A tap on the row opens the item's detail page through ARouterUtils.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DateUtils;

/** The 24-hour news list: each card shows a news item's time, title and summary and opens it. */
public class TwentyFourHoursAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public TwentyFourHoursAdapter() {
        super(R.layout.news_item_twenty_four_hours);
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemBean item) {
        helper.setText(R.id.tv_time, DateUtils.formatNewsTime(item.getPublishTime(), true));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getSummary());
        // The click listener is set again on every bind and replaces the one a recycled row held,
        // so a tap opens the item that row shows now. The view's own context starts the detail
        // screen.
        helper.itemView.setOnClickListener((View v) -> ARouterUtils.openNewsDetail(v.getContext(), item, null));
    }
}
