/*
 * Binds each carousel card to a rounded cover image whose ConstraintLayout ratio is taken from a
 * shared table, styled one of two ways by the site check. The carousel base calls bindItem once
 * per card with its holder and bean. All cards read the same aspectRatioIndex, so a new value
 * shows only on cards bound after it is set.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class MultiChannelPhotoAdapter extends Carousel3Adapter<PhotoCarouselCardBean> {

    /**
     * Each entry is written into the image's dimensionRatio. aspectRatioIndex picks the entry, so
     * it must stay within 0..7, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] aspectRatios = new String[]{"", "1:1", "2:1", "3:1", "3:2", "4:1", "5:1", "16:9"};

    /**
     * One value is shared by every card rather than kept per item, for example 3 gives "3:1" to
     * all of them.
     */
    public int aspectRatioIndex = 0;

    public MultiChannelPhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoCarouselCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, PhotoCarouselCardBean item) {
        RCImageView image = holder.itemView.findViewById(R.id.iv_image);

        if (SiteUtil.isSiteVariant40()) {
            // In this branch the image is stretched to fill its bounds with an 8dp corner radius,
            // and the same empty drawable is passed for both placeholder arguments of the rounded
            // loader.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setRadius(SizeUtils.dp2px(8f));

            // The cast requires iv_image to sit directly inside a ConstraintLayout, or binding
            // throws ClassCastException.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            lp.dimensionRatio = aspectRatios[aspectRatioIndex];
            image.setLayoutParams(lp);

            ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(), image, item.getCoverImg_s(), R.drawable.vc_default_image_empty, R.drawable.vc_default_image_empty);
        } else {
            // In this branch the whole image is fitted inside with a 4dp radius and loaded through
            // the blur-background loader with factor 0.08f.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setRadius(SizeUtils.dp2px(4f));

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            lp.dimensionRatio = aspectRatios[aspectRatioIndex];
            image.setLayoutParams(lp);

            List configList = ConfigUtils.configList;
            ImageLoaderUtils.loadBlurBackground(holder.itemView.getContext(), image, 0.08f, item.getCoverImg_s(), R.drawable.vc_default_image_empty, true);
        }
    }


}
