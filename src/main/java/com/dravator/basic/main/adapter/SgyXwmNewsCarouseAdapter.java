/*
 * Binds news items into carousel pages. Each page gets the item's title and its small cover image,
 * loaded as a rounded picture with the square default image as both placeholder and error image.
 */
package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.main.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

public class SgyXwmNewsCarouseAdapter extends Carousel3Adapter<NewsItemBean> {
    @Override
    public final void bindItem(final CarouselViewHolder holder, final NewsItemBean item) {
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        // A null or empty title leaves the title view's current text in place.
        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setText(item.getTitle());
        }
        ImageView imgView = holder.itemView.findViewById(R.id.iv_img);
        // The context is taken from the image view itself, so binding does not depend on the
        // adapter holding a context.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, imgView.getContext(), imgView, item.getMCoverImg_s(),
                R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
    }

    protected SgyXwmNewsCarouseAdapter() {
        super(0, null);
    }
}
