/*
 * Forwards a click on one carousel item back to its owning CommonCarouselView, passing along the
 * CarouselData and position that were captured when the listener was built, so each item view
 * needs its own instance.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;

import com.dravator.basic.dao.model.response.news.CarouselData;

/**
 * 轮播图点击业务处理
 */
public final class CarouselItemClickListener implements View.OnClickListener {

    public final int type;
    public final CarouselData carouselData;
    public final int position;
    public final CommonCarouselView commonCarouselView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 and every other type make the same onItemClick call with the same captured data
        // and position.
        switch (this.type) {
            case 0:
                this.commonCarouselView.onItemClick(this.carouselData, this.position);
                return;
            default:
                this.commonCarouselView.onItemClick(this.carouselData, this.position);
                return;
        }
    }

    public CarouselItemClickListener(CommonCarouselView commonCarouselView, CarouselData carouselData, int position, int type) {
        this.type = type;
        this.commonCarouselView = commonCarouselView;
        this.carouselData = carouselData;
        this.position = position;
    }
}
