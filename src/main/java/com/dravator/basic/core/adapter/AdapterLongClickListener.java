/*
 * Long-press handler shared by three adapter kinds, where the action code picks how the untyped
 * adapter is cast and which listener hears the press, together with the item at the stored
 * position. Code 0 treats it as a BaseRecyclerAdapter, 1 as a CarouselAdapter, and any other value
 * as a CarouselPagerAdapter. A code paired with the wrong adapter kind fails with a
 * ClassCastException when the press arrives.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import com.dravator.carousel.CarouselAdapter;
import com.dravator.carousel.CarouselPagerAdapter;
import com.dravator.carousel.OnItemLongClickListener;

public final class AdapterLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final Object adapter;
    public final int position;

    public AdapterLongClickListener(int position, int action, Object adapter) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // Never changed, so every long press is reported as consumed and Android does not also
        // deliver a plain click for it.
        boolean result = true;
        BaseRecyclerAdapter baseRecyclerAdapter;
        switch (action) {
            case 0:
                baseRecyclerAdapter = (BaseRecyclerAdapter) adapter;
                baseRecyclerAdapter.onItemLongClickListener.onItemLongClick(position, baseRecyclerAdapter.getItem(position));
                break;
            case 1:
                CarouselAdapter carouselAdapter = ((CarouselAdapter) this.adapter);
                OnItemLongClickListener carouselListener = carouselAdapter.itemLongClickListener;
                if (carouselListener != null) {
                    carouselListener.onItemLongClick(carouselAdapter.getItem(position), position);
                }
                break;
            default:
                CarouselPagerAdapter carouselPagerAdapter = (CarouselPagerAdapter) this.adapter;
                OnItemLongClickListener pagerListener = carouselPagerAdapter.itemLongClickListener;
                if (pagerListener != null) {
                    Object item = null;
                    // An out-of-range position still notifies the listener, but with a null item;
                    // for example, position 3 with three items passes null.
                    if (position >= 0 && position < carouselPagerAdapter.items.size()) {
                        item = carouselPagerAdapter.items.get(position);
                    }
                    pagerListener.onItemLongClick(
                            item, position);
                }
                break;
        }
        return result;
    }
}
