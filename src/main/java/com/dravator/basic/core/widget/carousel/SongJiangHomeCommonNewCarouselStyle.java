/*
 * Describes one carousel style to the base style class: its item type, how the carousel view is
 * sized and coloured, which progress view an inflated layout must supply, and which adapter
 * renders the items. The bind step fails fast when that progress view is absent.
 */
package com.dravator.basic.core.widget.carousel;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.ResourceStrings;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselView3;

public class SongJiangHomeCommonNewCarouselStyle<T extends CarouselData> extends
    BaseCommonNewCarouselStyle<T> {

    @Override
    public final int getLayoutRes() {
        return R.id.carousel;
    }

    @Override
    public final int getItemType() {
        return 1002;
    }

    @Override
    public final void configureView(@NonNull StyleContext context, @NonNull CarouselView3 carousel) {
        carousel.setIndicatorsVisibility(View.GONE);
        ViewGroup.LayoutParams rclp = carousel.getLayoutParams();
        // Keeps a 174:375 height-to-width ratio against the screen width. On a 1080 px wide
        // screen, 174 * 1080 = 187920, divided by 375f gives 501.12, truncated to 501 px.
        rclp.height = (int) (174 * DeviceUtils.getScreenWidth(context.context) / 375f);
        carousel.setLayoutParams(rclp);
        context.view.setBackgroundColor(Color.TRANSPARENT);
    }

    @LayoutRes
    @Override
    public final int getDisplayLimit() {
        return R.layout.layout_news_header_carousel_songjiang;
    }

    @Override
    public final void onBindItem(
        @NonNull StyleContext context,
        @NonNull View view, @NonNull Result result) {
        View progressRecyclerView = view.findViewById(R.id.prlv_progress);
        // The layout must contain prlv_progress, which is then cast to ProgressRecyclerView;
        // without it, binding throws here instead of failing later.
        if (progressRecyclerView == null) {
            throw new IllegalStateException(
                ResourceStrings.getString(R.id.prlv_progress, "轮播图样式布局缺少必要 View，id=")
            );
        }
        result.recyclerView = (ProgressRecyclerView) progressRecyclerView;
        result.position = 56;
    }

    @Override
    public final BaseCommonNewCarouselAdapter createAdapter(@NonNull StyleContext context) {
        return new SongJiangHomeCommonNewCarouselAdapter<>(R.layout.layout_carousel_songjiang_home, context.items);
    }
}
