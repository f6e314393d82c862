package com.dravator.basic.core.widget.carousel;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/** Rounded image with its title, as the channel banner cards, and a play mark on video news. */
public class CornerCarousel13Creator<T extends CarouselData> extends CarouselChannelAliasBgBannerCreator<T> {
    public CornerCarousel13Creator(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, T item) {
        super.bindItem(holder, item);
        holder.itemView.findViewById(R.id.iv_play).setVisibility(item.isVideoNews() ? View.VISIBLE : View.GONE);
    }
}
