/*
 * Shows news items as text-only top entries in a single layout, and only the title is bound.
 */
package com.dravator.basic.core.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class NewsTopStyle10Adapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public NewsTopStyle10Adapter(@Nullable List<NewsItemBean> data
    ) {
        super(R.layout.news_item_no_pic_top_style10, data);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, NewsItemBean item) {
        TextView tvContent = ((TextView) baseViewHolder.getView(R.id.tv_news_title));
        // The title is parsed as HTML, so markup in it renders as styled text instead of literal
        // tags.
        tvContent.setText(Html.fromHtml(item.getTitle()));
    }
}
