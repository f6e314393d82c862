/*
 * Performs one of three actions on a CommonNewCarouselView, chosen by the type given at
 * construction: 0 resets video playback to page 0, 1 restarts carousel rotation and anything else
 * pauses it. Case 0 reads the view's carouselView, videoPlayController, pageChangeCallback,
 * adapter and dataList fields directly.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.core.R;
import com.dravator.carousel.CarouselView3;

/**
 * CommonNewCarouselView 的任务：0 释放视频并重新挂载首页视频，1 重启轮播，其它 暂停轮播
 */
public final class CarouselUpdateTask implements Runnable {

    public final int type;
    public final CommonNewCarouselView commonNewCarouselView;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CommonNewCarouselView commonNewCarouselView = this.commonNewCarouselView;
                CarouselView3 carouselView3 = commonNewCarouselView.carouselView;
                CommonNewCarouselView.VideoPlayController videoPlayController = commonNewCarouselView.videoPlayController;
                if (carouselView3 != null) {
                    GSYVideoView gSYVideoView = videoPlayController.coverVideoPlayer;
                    // Rotation restarts only when the cover video is in a playing state and the
                    // view has no progress view. The video is released afterwards in either case.
                    if (gSYVideoView != null && gSYVideoView.isInPlayingState() && !commonNewCarouselView.hasProgressView()) {
                        commonNewCarouselView.restartCarousel();
                    }
                    videoPlayController.releaseVideo();
                    ViewPager2.OnPageChangeCallback onPageChangeCallback = commonNewCarouselView.pageChangeCallback;
                    if (onPageChangeCallback != null) {
                        // Calling onPageSelected(0) by hand runs the callback's page-0 handling as
                        // if the pager had just landed on that page.
                        onPageChangeCallback.onPageSelected(0);
                    }
                }
                View view = commonNewCarouselView.carouselView;
                if (view != null) {
                    // The video is attached again to page 0 of the pager inside carouselView,
                    // using the view's current adapter and dataList. If there is no carouselView,
                    // nothing is attached.
                    videoPlayController.attachVideo((ViewPager2) view.findViewById(R.id.viewPager2_carousel), 0, commonNewCarouselView.adapter, commonNewCarouselView.dataList);
                    return;
                }
                return;
            case 1:
                this.commonNewCarouselView.restartCarousel();
                return;
            default:
                this.commonNewCarouselView.pauseCarousel();
                return;
        }
    }

    public CarouselUpdateTask(CommonNewCarouselView commonNewCarouselView, int i) {
        this.type = i;
        this.commonNewCarouselView = commonNewCarouselView;
    }
}
