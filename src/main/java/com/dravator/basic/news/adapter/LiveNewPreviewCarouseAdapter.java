/*
 * Carousel adapter for coming lives on item_live_preview_carousel, binding a rounded cover, title
 * and start time for each page. It also keeps a current position set from outside and maps
 * carousel positions to list indexes. toRealPosition converts only when the carousel is infinite,
 * and getRealData expects an index already converted.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/** Coming lives of the live platform in a carousel: cover, title and start time; remembers the page shown. */
public class LiveNewPreviewCarouseAdapter extends Carousel3Adapter<LiveNewBean> {
    /**
     * Only set and read through the accessors; nothing in this class updates it on scroll.
     */
    private int currentPosition;

    public LiveNewPreviewCarouseAdapter(List<LiveNewBean> items) {
        super(R.layout.item_live_preview_carousel, items);
    }

    @Override
    public void bindItem(CarouselViewHolder holder, LiveNewBean item) {
        ImageView cover = holder.itemView.findViewById(R.id.iv_img);
        ImageLoaderUtils.displayRoundImage(0, cover.getContext(), cover, item.getCoverImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item.getStartTime());
    }

    public int toRealPosition(int position) {
        // With infinite off, carousel and list positions are the same. Otherwise getRealPosition
        // maps the wrapped position back into the list.
        return infinite ? getRealPosition(position) : position;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public LiveNewBean getRealData(int position) {
        // Indexes items directly, so pass a position from toRealPosition; an index outside the
        // list throws IndexOutOfBoundsException.
        return items.get(position);
    }
}
