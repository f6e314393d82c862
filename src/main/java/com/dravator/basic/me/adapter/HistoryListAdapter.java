/*
 * Shows read-history news items in the no-picture news layout. Each row gets the title, or empty
 * text when the title is null, plus the formatted read time.
 */
package com.dravator.basic.me.adapter;

import android.content.Context;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.me.R;

public class HistoryListAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public HistoryListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public final int resolveItemViewType(int viewType) {
        return 0;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.news_item_no_pic;
    }

    @Override
    public final void convertItem(XYBaseViewHolder devInfoItemHolder, NewsItemBean historynewsBean, int position) {
        // A null bean is skipped, so the row keeps whatever text it showed before.
        if (historynewsBean != null) {
            devInfoItemHolder.setText(R.id.tv_news_title, StringUtils.nullToEmpty(historynewsBean.getTitle()));
            // The read time is first formatted as "yyyy-MM-dd HH:mm:ss" text, and that text is
            // then passed to formatNewsTime with true to give the displayed time.
            devInfoItemHolder.setText(R.id.tv_news_time, DateUtils.formatNewsTime(DateUtils.formatDate(historynewsBean.getReadTime(), "yyyy-MM-dd HH:mm:ss"), true));
        }
    }


}
