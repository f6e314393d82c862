/*
 * Forwards each ViewPager page selection to PhotoDetailActivity.showPage and ignores scroll
 * progress and scroll-state changes.
 */
package net.dravator.miniprogram;

import androidx.viewpager.widget.ViewPager;

import net.dravator.miniprogram.core.PhotoDetailActivity;

public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PhotoDetailActivity activity;

    @Override
    public final void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        // i is the index of the newly selected page.
        this.activity.showPage(i);
    }

    public PhotoPageChangeListener(PhotoDetailActivity photoDetailActivity) {
        this.activity = photoDetailActivity;
    }
}
