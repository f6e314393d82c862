/*
 * Builds, on demand, the lazily created objects of a CarouselView4 through Kotlin's Function0. The
 * type fixed at construction picks what invoke returns, and each call returns a new instance bound
 * to the same view.
 */
package com.dravator.basic.core.widget.carousel;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

/**
 * CarouselView4 中懒加载对象的创建：0 ViewPager2，1 页面切换监听，2 数据观察者，其它 自动轮播任务
 */
public final class CarouselLazyInitializer implements Function0 {

    public final int type;
    public final CarouselView4 carouselView;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CarouselView4 carouselView4 = this.carouselView;
        switch (this.type) {
            case 0:
                return new ViewPager2(carouselView4.getContext());
            case 1:
                return carouselView4.new PageChangeListener();
            case 2:
                // The observer gets whatever getWrapperAdapter returns at the moment invoke runs,
                // not later.
                return carouselView4.new AdapterDataObserver(carouselView4.getWrapperAdapter());
            default:
                return carouselView4.new AutoPlayRunnable();
        }
    }

    public CarouselLazyInitializer(CarouselView4 carouselView4, int i) {
        this.type = i;
        this.carouselView = carouselView4;
    }
}
