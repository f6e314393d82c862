/*
 * Switches a fragment's ViewPager to a fixed page when a tab view is clicked, reaching the pager
 * either directly on a fragment or through a tab adapter's fragment field.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ChildPageSwitchListener implements View.OnClickListener {
    /**
     * Chooses how target is cast; a type with no case, such as 0, makes the click do nothing.
     */
    public final int type;
    public final Object target;
    public final int index;

    /**
     * Note the argument order: index comes first, then type, then target.
     */
    public ChildPageSwitchListener(int index, int type, Object target) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Every branch except 28 passes false, which jumps straight to the page with no scroll
        // animation.
        switch (this.type) {
            // The other types named tab adapters of pages this app does not have.
            case 13:
                ((LiveFullscreenFragment) this.target).viewPager.setCurrentItem(this.index, false);
                return;
            case 19:
                ((MainFragmentChannelTabAdapter) this.target).fragment.viewPager.setCurrentItem(this.index, false);
                return;
            case 21:
                ((MainJXXW2Fragment) this.target).viewPager.setCurrentItem(this.index, false);
                return;
            case 22:
                ((MainJXXWFragment) this.target).viewPager.setCurrentItem(this.index, false);
                return;
            case 27:
                ((NuanRongRongFragment.ChannelTabAdapter) this.target).fragment.viewPager.setCurrentItem(this.index, false);
                return;
            // This branch uses the one-argument setCurrentItem, so ViewPager may smooth-scroll to
            // the page.
            case 28:
                ((PagingCapsuleFragment.CapsuleTabAdapter) this.target).fragment.viewPager.setCurrentItem(this.index);
                return;
        }
    }
}
