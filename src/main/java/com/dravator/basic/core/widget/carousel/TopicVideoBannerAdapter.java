/*
 * Binds each NewsItemBean into the caller's layout: its carousel image with the 16:9 default as
 * placeholders, its title, and a play mark when isVideoNews is true. A tap anywhere on the card
 * opens the news detail through ARouterUtils. A subclass that sets its own click listener after
 * calling super replaces this one.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/** The topic banner's pages: each news with its cover, title and a play mark for videos; a tap opens the news. */
public class TopicVideoBannerAdapter extends Carousel3Adapter<NewsItemBean> {

    public TopicVideoBannerAdapter(int layoutId, List<NewsItemBean> items) {
        super(layoutId, items);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        ImageView image = holder.itemView.findViewById(R.id.ivImg);
        ImageLoaderUtils.loadImage(1, holder.itemView.getContext(), image, item.getCarouselImgUrl(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        TextView title = holder.itemView.findViewById(R.id.tvTitle);
        title.setText(item.getTitle());
        // Visibility is set both ways on every bind, so cards recycled from video items lose the
        // mark.
        holder.itemView.findViewById(R.id.iv_play).setVisibility(item.isVideoNews() ? View.VISIBLE : View.GONE);
        // The item is captured at each bind, so a recycled card always opens the news it currently
        // shows.
        holder.itemView.setOnClickListener(v -> ARouterUtils.openNewsDetail(v.getContext(), item, null));
    }
}
