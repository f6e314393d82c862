/*
 * Shows each carousel item as a title over a rounded image, with a blurred background made from
 * the same image. bindItem loads ivImg through ImageLoaderUtils, then starts a second Glide bitmap
 * load of the same URL into a BHHomeCarouselTarget, which builds the background. The target is
 * stored as a view tag under R.id.ivImg so the next bind of a reused view can clear it first.
 */
package com.dravator.basic.core.widget.carousel;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class BHHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {


    public BHHomeCarouselCreator(int layoutType, List<T> dateList) {
        super(layoutType, dateList);
    }

    @Override
    public final void bindItem(CarouselViewHolder viewHolder, T carouselData) {
        RCImageView ivImg = viewHolder.itemView.findViewById(R.id.ivImg);

        TextView tvTitleView = viewHolder.itemView.findViewById(R.id.tv_title);
        tvTitleView.setText(carouselData.getCarouselTitle());
        // Keeps the layout's left, top and bottom padding; e.g. 5 items at density 3 give a right
        // padding of 24*5 = 120 px.
        int left = tvTitleView.getPaddingLeft();
        int top = tvTitleView.getPaddingTop();
        // Right padding grows with the data size: getDataSize() times SizeUtils.dp2px(8F).
        tvTitleView.setPadding(left, top, SizeUtils.dp2px(8F) * getDataSize(), tvTitleView.getPaddingBottom());

        String imgUrl = carouselData.getCarouselImg();

        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, viewHolder.itemView.getContext(), ivImg, imgUrl,
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);


        // Clearing the earlier target stops a slow load for the previous item from drawing its
        // background onto this recycled view.
        Object previousTarget = viewHolder.itemView.getTag(R.id.ivImg);
        if (previousTarget instanceof BHHomeCarouselTarget) {
            Glide.with(viewHolder.itemView.getContext()).clear((BHHomeCarouselTarget) previousTarget);
        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(viewHolder.itemView.getContext()).asBitmap().load(imgUrl);
        // into returns the target it was given, and that instance is the one tagged for clearing.
        BHHomeCarouselTarget target = requestBuilder.into(new BHHomeCarouselTarget(this, viewHolder, imgUrl));
        viewHolder.itemView.setTag(R.id.ivImg, target);
    }

}
