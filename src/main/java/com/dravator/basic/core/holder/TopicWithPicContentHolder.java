/*
 * Binds one recommended item into a recycler row: the small cover image goes into iv_pic through
 * the holder's rounded loader, and the title goes into tv_title.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** A topic's content with its picture: the cover in iv_pic and the title. */
public class TopicWithPicContentHolder extends RecyclerViewHolder<NewsRecommendAdapter, XYBaseViewHolder, NewsItemBean> {

    public TopicWithPicContentHolder(NewsRecommendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // vc_default_image_16_9 is both the placeholder and the error image, because the
        // three-argument setImgView passes placeHolder for both.
        holder.setImgView(R.id.iv_pic, item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
