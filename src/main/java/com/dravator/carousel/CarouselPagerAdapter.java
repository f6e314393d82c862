/*
 * ViewPager adapter that inflates one layout per page from a CarouselViewCreator, binds the list
 * item and wires click and long-click listeners. In infinite mode the page count is the data size
 * times 1000, and each position is folded into the list with a modulo, starting from
 * getStartPosition. Each page is keyed by its own root view, which instantiateItem adds to the
 * container and destroyItem removes.
 */
package com.dravator.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CarouselPagerAdapter<E> extends PagerAdapter {

    public List<E> items;
    public CarouselViewCreator<E> viewCreator;
    public boolean infinite;//无限轮播
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public CarouselPagerAdapter(CarouselViewCreator<E> viewCreator, List<E> items, boolean infinite) {
        this.viewCreator = viewCreator;
        this.items = items;
        this.infinite = infinite;

    }

    public final int getStartPosition() {
        return (getDataSize() * 1000) >> 1;
    }

    public final int getDataSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return infinite ? getDataSize() * 1000 : getDataSize();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With a null root the layout's own root layout parameters are not applied; addView below
        // then gives the view the container's defaults.
        View view = LayoutInflater.from(container.getContext()).inflate(viewCreator.getLayoutId(), null, false);
        final int realPosition;
        if (infinite) {
            final int size = getDataSize();
            // For 4 items, page 2001 binds item 2001 % 4 = 1.
            realPosition = size == 0 ? 0 : position % size;
        } else {
            realPosition = position;
        }
        viewCreator.bindView(view, items.get(realPosition));
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The index is checked against the current list at click time, so a list that
                // shrank after binding reports null.
                itemClickListener.onItemClick((realPosition < 0 || realPosition >= items.size()) ? null : items.get(realPosition), realPosition);
            }
        });
        view.setOnLongClickListener(v -> {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick((realPosition < 0 || realPosition >= items.size()) ? null : items.get(realPosition), realPosition);
            }
            // Consumes every long press, whether or not a listener is set.
            return true;
        });
        container.addView(view);
        return view;
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
        // so changed items are rebound.
        return POSITION_NONE;
    }

}
