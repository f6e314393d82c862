package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CustomRatioNewsListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Row of a custom-ratio list: the list's title above the item's title and cover; the row opens the item. */
public class NewsCustomRatioHolder extends NewsCardViewHolder {

    public NewsCustomRatioHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        if (data == null) {
            return;
        }
        holder.setText(R.id.tv_ratio_title, ((CustomRatioNewsListAdapter) getAdapter()).ratioTitle);
        holder.setText(R.id.tv_news_title, data.getTitle());
        holder.setImgView(R.id.iv_news_pic, data.getMCoverImg_s(), R.drawable.vc_default_image_4_3);
    }
}
