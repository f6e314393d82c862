/*
 * Binds each news item into the item_hj_cover_topic row, putting its title in tv_title and its
 * carousel image, loaded through the blur-background helper, into iv_pic.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;

import java.util.List;

public class HjCoverTopicAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
    public HjCoverTopicAdapter(Context context){
        super(R.layout.item_hj_cover_topic);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, NewsItemBean newsItemBean) {
        ((TextView)holder.getView(R.id.tv_title)).setText(newsItemBean.getTitle());
        List list = ConfigUtils.appConfigList;
        // The carousel image URL, not another picture field, feeds the helper, together with the
        // 16:9 default drawable.
        ImageLoaderUtils.loadBlurBackground(getContext(), holder.getView(R.id.iv_pic), 0.08f, newsItemBean.getCarouselImgUrl(), R.drawable.vc_default_image_16_9, true);
    }
}
