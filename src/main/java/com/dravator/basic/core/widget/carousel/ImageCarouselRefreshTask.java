/*
 * Makes an ImageCarouselView lay itself out again, redraw and then refresh its carousel. The type
 * passed to the constructor picks a branch, but both branches run the same three steps.
 */
package com.dravator.basic.core.widget.carousel;

/**
 * 图片用 ImageCarouselRefreshTask
 */
public final class ImageCarouselRefreshTask implements Runnable {

    public final int type;
    public final ImageCarouselView imageCarouselView;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ImageCarouselView imageCarouselView = this.imageCarouselView;
                // requestLayout and invalidate only schedule work for a later frame, so
                // refreshCarousel runs before that new layout and draw pass actually happens.
                imageCarouselView.requestLayout();
                imageCarouselView.invalidate();
                imageCarouselView.refreshCarousel();
                return;
            default:
                ImageCarouselView imageCarouselView2 = this.imageCarouselView;
                imageCarouselView2.requestLayout();
                imageCarouselView2.invalidate();
                imageCarouselView2.refreshCarousel();
                return;
        }
    }

    public ImageCarouselRefreshTask(ImageCarouselView imageCarouselView, int i) {
        this.type = i;
        this.imageCarouselView = imageCarouselView;
    }
}
