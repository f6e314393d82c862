package com.dravator.carousel;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * <p>轮播图创建者</p>
 */
public interface CarouselViewCreator<E> {
    /**
     * <p>获取item布局layoutId</p>
     */
    int getLayoutId();

    /**
     * <p>绑定view和数据</p>
     */
    void bindView(@NonNull View view, @NonNull E element);
}
