/*
 * Binds the title and cover of a news item, and opens its detail page when the whole row is
 * tapped.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.HuTuNewsAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Image news row with one large picture under the title; the row opens the news. */
public class NewsHTOnePicHolder extends RecyclerViewHolder<HuTuNewsAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHTOnePicHolder(HuTuNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.setText(R.id.tv_news_title, item.getTitle());
        holder.setImgView(R.id.iv_news_pic, item.getMCoverImg_s(), R.drawable.vc_default_image_4_3);
        // The listener is set again on each bind and captures this item, so a recycled row opens
        // the news it now shows; the context comes from the tapped view.
        holder.itemView.setOnClickListener(v -> ARouterUtils.openNewsDetail(v.getContext(), item, null));
    }
}
