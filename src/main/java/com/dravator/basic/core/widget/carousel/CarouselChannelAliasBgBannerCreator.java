/*
 * Binds CarouselData items into whatever layout id the caller passes, which must contain ivImg and
 * tvTitle views. The image is loaded rounded, with the 16:9 default drawable passed as both
 * placeholder arguments. The title is hidden when it is empty or when the item asks not to show
 * it.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/** Banner cards over the channel's background image: rounded image with its title. */
public class CarouselChannelAliasBgBannerCreator<T extends CarouselData> extends Carousel3Adapter<T> {
    public CarouselChannelAliasBgBannerCreator(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, T item) {
        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(1, holder.itemView.getContext(), imageView, item.getCarouselImg(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        String title = item.getCarouselTitle();
        tvTitle.setText(title);
        // The title shows only when it is non-empty and isNotShowCarouseTitle is false; visibility
        // is set on every bind, so recycled pages never keep a stale state.
        tvTitle.setVisibility(TextUtils.isEmpty(title) || item.isNotShowCarouseTitle() ? View.GONE : View.VISIBLE);
    }
}
