/*
 * Binds news items into item_news_flash_carousel cards. bindItem fills in the title and carousel
 * image and wires a tap to itemCallback. bindItemWithPayloads changes only the card's alpha, based
 * on distance payloads: 1 for the selected card, 0.7 one place away and 0.4 two places away. Other
 * payloads are ignored.
 */
package com.dravator.basic.core.widget.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

/**
 * The news flash cards of the bottom dialog. Payload 0 marks the selected card, 1 and 2 the cards
 * one and two places away, which fade with the distance.
 */
public class NewsFlashCarouselAdapter extends Carousel3Adapter<NewsItemBean> {
    /**
     * Kept from the constructor; nothing in this class reads it.
     */
    public final String playTag;
    public OnItemClickListener itemCallback;

    public NewsFlashCarouselAdapter(List<NewsItemBean> items, String playTag) {
        super(R.layout.item_news_flash_carousel, items);
        this.playTag = playTag;
    }

    /**
     * Returns 0 whichever card is shown.
     */
    public int getCurrentIndex() {
        return 0;
    }

    @Override
    public void bindItem(CarouselViewHolder holder, NewsItemBean item) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ImageView image = holder.itemView.findViewById(R.id.iv_image);
        ImageLoaderUtils.loadImage(0, image.getContext(), image, item.getCarouselImgUrl());
        holder.itemView.setOnClickListener(v -> {
            if (itemCallback != null) {
                // The index is looked up in items at tap time, so it reflects the list as it is
                // then; when items are equal, indexOf returns the first match.
                itemCallback.onItemClick(item, items.indexOf(item));
            }
        });
    }

    @Override
    public void bindItemWithPayloads(CarouselViewHolder holder, NewsItemBean item, @NonNull List<Object> payloads) {
        View card = holder.itemView;
        // Payloads are applied in order, so the last recognised one decides the alpha.
        for (Object payload : payloads) {
            if (Integer.valueOf(0).equals(payload)) {
                card.setAlpha(1f);
            } else if (Integer.valueOf(1).equals(payload)) {
                card.setAlpha(0.7f);
            } else if (Integer.valueOf(2).equals(payload)) {
                card.setAlpha(0.4f);
            }
        }
    }
}
