/*
 * A video card that keeps the shared video binding and then loads the item's cover into the news
 * picture as a blurred image, with the 16:9 default image as placeholder. The player's cover title
 * is hidden.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 仅仅截图
 */
public class NewsHorVideoStyle4Holder extends NewsVideoHolder {

    public NewsHorVideoStyle4Holder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        holder.setImgBlur(R.id.iv_news_pic, newsItemBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }
}
