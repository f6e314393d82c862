/*
 * Click listener that switches pages or channels for one of three owners; kind picks how target is
 * cast, and index gives the position to select.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.basic.main.databinding.FragmentMainBsgcBinding;

public final class ViewPagerClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;
    public final int kind;

    public ViewPagerClickListener(int i, int k, Object t) {
        this.kind = k;
        this.target = t;
        this.index = i;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: ((ServiceListFragment.TabNavigatorAdapter)this.target).outer.mViewPager.setCurrentItem(this.index); break;
            // Passing false makes the pager jump straight to the page without a smooth scroll.
            case 1: ((FragmentMainBsgcBinding)((MainBSGCFragment)this.target).viewBinding).viewPager.setCurrentItem(this.index, false); break;
            // Any other kind treats target as a MainFragment and hands both index and the clicked
            // View to its logo click helper.
            default: MainFragment.invokeGetChannelLogoClick((MainFragment)this.target, this.index, v); break;
        }
    }
}
