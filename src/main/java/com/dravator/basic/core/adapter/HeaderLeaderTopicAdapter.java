/*
 * Binds leader topic header rows. When an item has a topic bean, the row shows the cover image of
 * the item's channel, with vc_default_image_3_1 as the fallback.
 */
package com.dravator.basic.core.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class HeaderLeaderTopicAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {


    /**
     * The list may be null, as the annotation allows, and is passed straight to BaseQuickAdapter.
     */
    public HeaderLeaderTopicAdapter(@Nullable List<NewsItemBean> data) {
        super(R.layout.news_item_header_leader_topic, data);
    }

    @Override
    public void convert(XYBaseViewHolder helper, NewsItemBean item) {
        if (item.getTopicBean() != null) {
            helper.setImgView(R.id.ivCover, item.getChannelCoverImg(item.getChannelId()), R.drawable.vc_default_image_3_1);
        }
    }
}
