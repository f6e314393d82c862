/*
 * Describes a carousel style through hooks: item type, layout resource, display limit, and an
 * adapter built from a StyleContext that holds the context, view and items. configureView and
 * onBindItem have empty defaults for styles that need no extra setup. Result is a plain mutable
 * holder for a position, a ProgressRecyclerView and a loading flag.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselView3;

import java.util.List;

public abstract class BaseCommonNewCarouselStyle<T extends CarouselData> {

    public static class Result<E extends CarouselData> {
        public int position;
        public ProgressRecyclerView recyclerView;
        public boolean loading;
    }

    public static class StyleContext<E extends CarouselData> {
        public final Context context;
        public final View view;
        public final List<E> items;

        public StyleContext(Context context, FrameLayout carouselLayout,
                            View view, List<E> items) {
            this.context = context;
            this.view = view;
            this.items = items;
        }
    }

    public abstract int getItemType();

    public abstract int getLayoutRes();

    public abstract BaseCommonNewCarouselAdapter<T> createAdapter(StyleContext<T> context);

    /**
     * Called with the style's context and carousel view; override only when the carousel needs
     * extra setup.
     */
    public void configureView(StyleContext<T> context, CarouselView3 carouselView) {
        // 默认实现
    }

    public abstract int getDisplayLimit();

    public void onBindItem(StyleContext<T> context, View itemView, Result<T> model) {
        // 默认实现
    }
}
