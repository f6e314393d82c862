/*
 * Binds a topic row that shows only a cover picture. The base card binding runs first, then the
 * item's cover is loaded with a 4:3 placeholder.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Topic row shown as its cover picture only; the row opens the topic. */
public class NewsTopicOnlyImageHolder extends NewsCardViewHolder {

    public NewsTopicOnlyImageHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        // A null item still gets the base binding but no picture.
        if (data != null) {
            holder.setImgView(R.id.iv_news_pic, data.getMCoverImg_s(), R.drawable.vc_default_image_4_3);
        }
    }
}
