package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Row with the title on the left and the item's cover picture on the right. */
public class NewsSmallPicRightHolder extends NewsNoPicHolder {

    public NewsSmallPicRightHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContent(XYBaseViewHolder holder, NewsItemBean data, int position) {
        if (holder.getViewOrNull(R.id.iv_news_pic) != null) {
            holder.setImgView(R.id.iv_news_pic, data.getMCoverImg_s(), R.drawable.vc_default_image_4_3);
        }
    }
}
