/*
 * Binds a row with two pictures. bindContent fills both image views from the item's carousel
 * pictures and gives each a click listener that carries its slot index. For a subscribed item with
 * a media bean, it also makes the media name open that media. onFirstPicClick and onSecondPicClick
 * both open the item through openItem, and onMediaClick opens the media detail by id.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.List;

/** Row with two pictures side by side under the title; a subscribed item's media name opens its page. */
public class NewsTwoPicHolder extends NewsNoPicHolder {

    public NewsTwoPicHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContent(XYBaseViewHolder holder, NewsItemBean data, int position) {
        List<String> pics = data.getMCarouselImg_s();
        int[] ids = {R.id.iv_news_pic1, R.id.iv_news_pic2};
        for (int i = 0; i < ids.length; i++) {
            // A missing picture passes null, so the placeholder shows; for example, a one-picture
            // list fills slot 0 and leaves slot 1 on the placeholder.
            holder.setImgView(ids[i], pics != null && pics.size() > i ? pics.get(i) : null, R.drawable.vc_default_image_4_3);
            holder.getView(ids[i]).setOnClickListener(new NewsTwoPicClickListener(this, position, i));
        }
        View media = holder.getViewOrNull(R.id.tv_media_name);
        MediaBean mediaBean = data.getMediaBean();
        // All three conditions must hold; otherwise no listener is set on the name here.
        if (media != null && data.isSubscribe() && mediaBean != null) {
            media.setOnClickListener(new NewsCardClickListener(holder, mediaBean, 3));
        }
    }

    /** Either picture opens the item, as the row does. */
    public static void onFirstPicClick(NewsTwoPicHolder holder, int position, View view) {
        openItem(holder, position, view);
    }

    public static void onSecondPicClick(NewsTwoPicHolder holder, int position, View view) {
        openItem(holder, position, view);
    }

    public static void onMediaClick(XYBaseViewHolder holder, MediaBean bean, View view) {
        ARouterUtils.openMediaDetail(holder.getContext(), bean.getMediaId(), null, null);
    }
}
