/*
 * Lets a tab from MediaDetailActivity.ChannelTabAdapter move the activity's pager to that tab's
 * position when clicked.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class MediaDetailViewPagerClickListener implements View.OnClickListener {
    public final int type;
    public final MediaDetailActivity.ChannelTabAdapter owner;
    public final int position;

    public MediaDetailViewPagerClickListener(MediaDetailActivity.ChannelTabAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // Both branches make the same call, so type does not change the result. The pager jumps to
        // position without a smooth-scroll animation.
        switch (this.type) {
            case 0: {
                this.owner.activity.mViewPager.setCurrentItem(this.position, false);
                break;
            }
            default: {
                this.owner.activity.mViewPager.setCurrentItem(this.position, false);
                break;
            }
        }
    }
}
