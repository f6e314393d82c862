/*
 * Binds a standard carousel page: a 16:9 image, an optional bottom bar decided both per creator
 * and per item, and a title that hides itself when empty.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * 普通轮播图UI
 */
public class NormalCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    /**
     * Fixed at construction; when false, no item shows the bottom bar, whatever its own flag says.
     */
    public final boolean showBottomBar;

    public NormalCarouselCreator(List<T> data, boolean showBottomBar) {
        super(R.layout.layout_carousel_normal, data);
        this.showBottomBar = showBottomBar;
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T item) {
        TextView textView = holder.itemView.findViewById(R.id.tvTitle);
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        FrameLayout flBottom = holder.itemView.findViewById(R.id.flBottom);

        // Both conditions must allow the bar: even with showBottomBar true, an item whose
        // isNotShowCarouseTitle returns true still hides it.
        boolean showCarouselTitle = showBottomBar && !item.isNotShowCarouseTitle();
        flBottom.setVisibility(showCarouselTitle ? View.VISIBLE : View.GONE);

        String title = item.getCarouselTitle();
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(View.GONE);
        } else {
            // The monospace typeface is applied only on the XC site; elsewhere the TextView keeps
            // whatever typeface it already has.
            if (ConfigUtils.isXcSite()) {
                textView.setTypeface(FontManager.getInstance().createMonospaceTypeface());
            }
            textView.setText(title);
            textView.setVisibility(View.VISIBLE);
        }


        // The image loads whatever the title or bottom bar state is.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(),
                ivImg, item.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }

}
