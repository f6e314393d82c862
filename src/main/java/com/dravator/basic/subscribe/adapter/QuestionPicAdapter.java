/*
 * Shows a list of image address strings as rounded image cells, one Glide-loaded picture per item,
 * in the item_question_pic layout.
 */
package com.dravator.basic.subscribe.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.subscribe.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolderKt> {


    public QuestionPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_question_pic, data);
    }

    @Override
    public final void convert(BaseViewHolderKt helper, String item) {
        RCImageView imageView = helper.getView(R.id.iv_pic);
        // Glide ties the request to the adapter's context and shows the same default image both
        // while loading and when loading fails.
        Glide.with(getContext()).load(item)
                .placeholder(R.drawable.vc_default_image_1_1)
                .error(R.drawable.vc_default_image_1_1)
                .into(imageView);
    }
}
