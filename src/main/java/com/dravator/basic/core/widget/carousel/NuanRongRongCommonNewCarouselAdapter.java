/*
 * Supplies an image-only carousel page to BaseCommonNewCarouselAdapter. The title and tag hooks
 * both return null, and bindExtraContent only loads the item's carousel image with the 4:1 default
 * drawable as placeholders.
 */
package com.dravator.basic.core.widget.carousel;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * 首页轮播区 Item
 */
public class NuanRongRongCommonNewCarouselAdapter<T extends CarouselData> extends BaseCommonNewCarouselAdapter<T> {

    public NuanRongRongCommonNewCarouselAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public TextView getTitleView(CarouselViewHolder holder) {
        //无标题
        return null;
    }

    @Override
    public TextView getTagView(CarouselViewHolder holder) {
        //无标签
        return null;
    }

    @Override
    public void bindExtraContent(CarouselViewHolder holder, T item) {
        // The 4:1 placeholders match the wide 4:1 page layout that
        // NuanRongRongCommonNewCarouselStyle passes to this adapter.
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(),
                ivImg, item.getCarouselImg(), R.drawable.vc_default_image_4_1, R.drawable.vc_default_image_4_1);
    }

}
