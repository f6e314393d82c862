/*
 * Binds thumbnail URLs into an indicator list and highlights the cell whose position, less any
 * header rows, equals selectedPosition. A full bind loads the rounded image and sets the highlight
 * background; a payload bind restyles the cell's frame with scale, background and margins.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.transformations.RoundedCornersTransformation;

import java.util.List;

public class ImageIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Compared with the header-adjusted holder position, so it counts data rows only.
     */
    public int selectedPosition;    // 当前选中位置

    public ImageIndicatorAdapter() {
        super(R.layout.layout_image_indicator);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder kpsHolder, String item) {
        ImageView imageView = kpsHolder.getView(R.id.iv_image);
        SingleConfig.ConfigBuilder builder = ImageLoader.with(getContext());
        builder.placeholderResId = R.drawable.vc_default_image_4_3;
        // 4dp 转换为像素
        builder.roundRadius = (int) (4 * builder.context.getResources().getDisplayMetrics().density + 0.5f);
        builder.shapeMode = 1;
        builder.cornerType = RoundedCornersTransformation.CornerType.ALL;
        builder.url = item;
        builder.into(imageView);
        // The holder position is used so that each copy of a duplicate URL is matched on its own.
        if (selectedPosition == kpsHolder.getLayoutPosition() - getHeaderLayoutCount()) {
            kpsHolder.setBackgroundResource(R.id.fl_container, R.drawable.shape_corner_4_white);
        } else {
            kpsHolder.setBackgroundResource(R.id.fl_container, 0);
        }
    }

    @Override
    public final void convert(@NonNull BaseViewHolder kpsHolder, String item, @NonNull List<?> payloads) {
        super.convert(kpsHolder, item, payloads);
        int index = kpsHolder.getLayoutPosition() - getHeaderLayoutCount();
        FrameLayout frameLayout = kpsHolder.getView(R.id.fl_container);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        if (selectedPosition == index) {
            frameLayout.setScaleX(1.25f);
            frameLayout.setScaleY(1.25f);
            frameLayout.setBackgroundResource(R.drawable.shape_corner_4_white);
            int margin = (int) (frameLayout.getWidth() * 0.25f / 2.0f);
            layoutParams.setMargins(margin, margin, margin, margin);
        } else {
            frameLayout.setScaleX(1);
            frameLayout.setScaleY(1);
            frameLayout.setBackgroundResource(0);
            // Unselected cells drop the scale and background and keep only a top margin of dimen7.
            layoutParams.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.dimen7), 0, 0);
        }
        frameLayout.setLayoutParams(layoutParams);
    }
}
