/*
 * Binds each carousel item as an image with an optional title. bindItem applies the shared font to
 * the title and hides the title when its text is empty. Otherwise it shows the title, switching to
 * a monospace typeface when ConfigUtils.isXcSite() is true, and in every case it loads the image
 * with the same drawable for both placeholder arguments.
 */
package com.dravator.basic.core.widget.carousel;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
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
 * 样式：图片加标题，标题为空时隐藏
 */
public class YunChengCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public YunChengCarouselCreator(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T data) {
        TextView title = holder.itemView.findViewById(R.id.tvTitle);
        FontManager.getInstance().applyFontToView(title);
        ImageView iv = holder.itemView.findViewById(R.id.ivImg);
        String galleryTitle = data.getCarouselTitle();
        // TextUtils.isEmpty treats both null and an empty string as no title, so either one hides
        // the view.
        if (TextUtils.isEmpty(galleryTitle)) {
            title.setVisibility(View.GONE);
        } else {
            // The monospace typeface replaces the font applied above, but only for titles that are
            // actually shown.
            if (ConfigUtils.isXcSite()) {
                // 为标题应用字体
                Typeface typeface = FontManager.getInstance().createMonospaceTypeface();
                title.setTypeface(typeface);
            }
            title.setText(galleryTitle);
            title.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(),
                iv, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }

}
