package com.dravator.basic.core.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** News list of the channel chosen in a multi-channel card: one title a row. */
public class NewsMultiManualAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    public NewsMultiManualAdapter(List<NewsItemBean> data) {
        super(R.layout.news_item_multi_manual, data);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
