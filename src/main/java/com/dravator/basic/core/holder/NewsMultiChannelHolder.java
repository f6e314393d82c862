package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.adapter.NewsMultiChannelDetailAdapter;
import com.dravator.carousel.CarouselView3;

/** Multi-channel card: a tapped channel tab turns the card's pager to that channel's page. */
public class NewsMultiChannelHolder {

    public static void onChannelClick(NewsMultiChannelDetailAdapter adapter, CarouselView3 carousel, ViewPager2 pager, View view) {
        int index = ((ViewGroup) view.getParent()).indexOfChild(view);
        if (index >= 0 && index < adapter.getDataSize()) {
            pager.setCurrentItem(index, true);
        }
    }
}
