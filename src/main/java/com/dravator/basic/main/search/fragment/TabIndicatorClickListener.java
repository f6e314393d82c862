/*
 * Click handler for one navigator tab: it jumps the owning fragment's view pager straight to that
 * tab's page, without a scroll animation.
 */
package com.dravator.basic.main.search.fragment;

import android.view.View;

import com.dravator.basic.main.databinding.FragmentSearchMainHuizhouBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public final class TabIndicatorClickListener implements View.OnClickListener {
    public final CommonNavigatorAdapter owner;

    public final int position;
    /**
     * Chooses the owner's type: 0 means a SearchMainFragment.NavigatorAdapter, and any other value
     * means a SearchMainHuiZhouFragment.NavigatorAdapter. An owner of the other type fails the
     * cast on click.
     */
    public final int mode;

    public TabIndicatorClickListener(CommonNavigatorAdapter owner, int index, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ((SearchMainFragment.NavigatorAdapter) owner).outerFragment.viewPager.setCurrentItem(position, false);
                break;
            default:
                ((SearchMainHuiZhouFragment.NavigatorAdapter) owner).outerFragment.viewBinding.viewPager.setCurrentItem(position,false);
        }

    }


}
