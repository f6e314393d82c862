/*
 * Binds PhotoCarouselCardBean items into the fixed layout_carousel_combination layout. The picture
 * is loaded through ImageLoaderUtils.loadImage, and the title shows only when the adapter was
 * built with showTitle and the item has a title. Item taps go through the base adapter's click
 * listener, set by setOnItemViewClickListener.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

/** Carousel page of a window card: the card's picture, with its title when the card shows titles. */
public class CarouselWindowCreator<T extends PhotoCarouselCardBean> extends Carousel3Adapter<T> {
    /**
     * Fixed at construction and applied to every page; when false, no title shows even if the item
     * has one.
     */
    public final boolean showTitle;

    public CarouselWindowCreator(List<T> data, boolean showTitle) {
        // Uses the same layout as the combination pages, so the views share the ivImg and tvTitle
        // ids.
        super(R.layout.layout_carousel_combination, data);
        this.showTitle = showTitle;
    }

    public void setOnItemViewClickListener(OnItemClickListener<T> listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, T item) {
        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        ImageLoaderUtils.loadImage(0, holder.itemView.getContext(), imageView, item.getCarouselImg());
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        tvTitle.setText(item.getCarouselTitle());
        // Both conditions must hold; for example, showTitle true with an empty title still hides
        // the view.
        tvTitle.setVisibility(showTitle && !TextUtils.isEmpty(item.getCarouselTitle()) ? View.VISIBLE : View.GONE);
    }
}
