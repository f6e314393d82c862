/*
 * Feeds news items into a carousel. bindItem loads each item's carousel image as a rounded image,
 * passing the 16:9 default drawable in both default slots. The click listener set in the
 * constructor forwards the item and position to the Kotlin onItemClick function when one is set.
 */
package com.dravator.basic.me.adapter;

import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.me.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DailyTaskCarouseAdapter extends Carousel3Adapter<NewsItemBean> {
    /**
     * Optional. It may be assigned after construction, because the listener reads it only when a
     * click happens.
     */
    public Function2<? super NewsItemBean, ? super Integer, Unit> onItemClick;

    public DailyTaskCarouseAdapter(int carouselLayoutId, List<NewsItemBean> items) {
        super(carouselLayoutId, items);
        setOnItemClickListener((OnItemClickListener<NewsItemBean>) (item, position) -> {
            if (onItemClick != null) onItemClick.invoke(item, position);
        });
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, NewsItemBean item) {
        ImageView carouseSnapshotImg = holder.itemView.findViewById(R.id.iv_img);
        ImageLoaderUtils.displayRoundImage(0, carouseSnapshotImg.getContext(), carouseSnapshotImg, item.getMCarouselImg_s(),R.drawable.vc_default_image_16_9,R.drawable.vc_default_image_16_9);
    }
}
