/*
 * Carousel adapter for activity cards. Each item gets a label for its activity type and a rounded
 * cover image with a 3:1 default drawable.
 */
package com.dravator.basic.core.widget.carousel;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.StyleCardActivityBean;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class StyleCardActivityCreator extends Carousel3Adapter<StyleCardActivityBean> {
    public StyleCardActivityCreator(int layoutId, List<StyleCardActivityBean> data) {
        super(layoutId, data);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, StyleCardActivityBean item) {
        TextView tv_type = holder.itemView.findViewById(R.id.tv_type);
        // Maps the five known activity types to their labels, and an empty or unknown type clears
        // the label so a recycled view shows no stale text. The switch needs a non-null type,
        // since switching on a null String throws NullPointerException.
        switch (item.getActivityType()) {
            case "enroll":
                tv_type.setText("报名");
                break;
            case "vote":
                tv_type.setText("投票");
                break;
            case "question":
                tv_type.setText("问卷");
                break;
            case "answer":
                tv_type.setText("答题");
                break;
            case "lottery":
                tv_type.setText("抽奖");
                break;
            case "":
            default:
                tv_type.setText("");
                break;
        }

        RCImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        // The same 3:1 drawable is passed for both default image arguments.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, ivImg.getContext(), ivImg,
            item.getActivityCover(),
            R.drawable.vc_default_image_3_1, R.drawable.vc_default_image_3_1);
    }
}
