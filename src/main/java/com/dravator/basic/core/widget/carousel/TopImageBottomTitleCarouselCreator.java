/*
 * Carousel adapter that shows a cover image and a title for any CarouselData item, taking the
 * title's background and font from app configuration.
 */
package com.dravator.basic.core.widget.carousel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.AppThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class TopImageBottomTitleCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {
    public TopImageBottomTitleCarouselCreator(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, T item) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        // Only list style 2 clears the title background; in other styles the layout's own
        // background is left as is.
        if(AppThemeUtils.getListStyle2() == 2){
            tvTitle.setBackgroundColor(Color.TRANSPARENT);
        }
        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        String title = item.getCarouselTitle();
        // An empty title hides the text view; otherwise it is made visible again, since a recycled
        // holder may have hidden it.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            // The monospace typeface is applied only under that site configuration, and only when
            // there is a title to show.
            if (ConfigUtils.isXcSite()) {
                tvTitle.setTypeface(FontManager.getInstance().createMonospaceTypeface());
            }
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // Uses the 16:9 default drawable for both image arguments.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(
                1,
                holder.itemView.getContext(),
                imageView,
                item.getCarouselImg(),
                R.drawable.vc_default_image_16_9,
                R.drawable.vc_default_image_16_9
        );
    }
}
