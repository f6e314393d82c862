/*
 * Serves two click roles in one class, told apart by which callback fires. As a list item listener
 * it casts its layout to ImageViewIndicator, and as an indicator listener it casts the layout to
 * CommonCarouselView. The layout passed in must match the callback that is used, or the cast
 * throws ClassCastException.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;

/**
 * 指示器与轮播图共用的点击处理：列表项点击时选中指示器，指示器点击时切换轮播页
 */
public final class IndicatorItemClickListener implements ImageViewIndicator.OnClickListener, OnItemClickListener {
    public final FrameLayout layout;

    public IndicatorItemClickListener(FrameLayout layout) {
        this.layout = layout;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ImageViewIndicator imageViewIndicator = (ImageViewIndicator) this.layout;
        // The tapped position i becomes the selected indicator and is also forwarded to the
        // indicator's clickListener. With no listener set, only the selection changes.
        imageViewIndicator.setSelectedPosition(i);
        ImageViewIndicator.OnClickListener onClickListener = imageViewIndicator.clickListener;
        if (onClickListener != null) {
            onClickListener.onItemClick(i);
        }
    }

    @Override // com.dravator.basic.core.widget.carousel.ImageViewIndicator.OnClickListener
    public final void onItemClick(int i) {
        CommonCarouselView commonCarouselView = (CommonCarouselView) this.layout;
        // Auto-play is stopped before the jump and started again after it, so rotation resumes
        // from the new page. Passing false to setCurrentItem switches pages without a scroll
        // animation.
        commonCarouselView.carouselView.stopAutoPlay();
        ViewPager2 viewPager2 = (ViewPager2) commonCarouselView.carouselView.findViewById(R.id.viewPager2_carousel);
        viewPager2.setCurrentItem(i, false);
        commonCarouselView.carouselView.startAutoPlay();
    }
}
