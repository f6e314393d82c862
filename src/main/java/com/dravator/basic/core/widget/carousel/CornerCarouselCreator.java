/*
 * Binds CarouselData items into rounded 16:9 cards: the image with default placeholders, a title
 * and a play mark for video news. The style field adjusts the title at bind time. Style 1 makes
 * its background transparent and style 2 hides it.
 */
package com.dravator.basic.core.widget.carousel;

import android.graphics.Color;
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

/** Rounded 16:9 image with its title; style 1 drops the title strip's shade, style 2 the title. */
public class CornerCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {
    /**
     * Defaults to 0. Values other than 1 and 2 behave like 0. It is read at bind time, so a change
     * affects only pages bound afterwards.
     */
    public int style;

    public CornerCarouselCreator(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    public CornerCarouselCreator(List<T> data) {
        this(R.layout.layout_carousel_corner_16_9, data);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, T item) {
        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(1, holder.itemView.getContext(), imageView, item.getCarouselImg(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        String title = item.getCarouselTitle();
        tvTitle.setText(title);
        // The title is hidden if it is empty, if the item opts out, or if style is 2; otherwise it
        // shows.
        tvTitle.setVisibility(TextUtils.isEmpty(title) || item.isNotShowCarouseTitle() || style == 2 ? View.GONE : View.VISIBLE);
        // Set both ways on every bind, so a recycled view from a video item does not keep its play
        // mark.
        holder.itemView.findViewById(R.id.iv_play).setVisibility(item.isVideoNews() ? View.VISIBLE : View.GONE);
        if (style == 1) {
            tvTitle.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
