/*
 * Handles a click on an item with a fixed position. Types 0 and 1 move an activity's pager to that
 * position, and any other type hands target, read as a List, to QuestionDetailActivity.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

import java.util.List;

public final class ListItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;

    /**
     * Position is the first constructor argument, although it is the last field.
     */
    public ListItemClickListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // For types 0 and 1, target is an inner object whose this$0 holds the activity.
        // setCurrentItem with false jumps to the page without a smooth-scroll animation.
        switch (this.type) {
            case 0: {
                ((AQMediaDetailActivity$2)this.target).this$0.mViewPager.setCurrentItem(this.position, false);
                break;
            }
            case 1: {
                ((NewsRecommendListActivity$2)this.target).this$0.viewPager.setCurrentItem(this.position, false);
                break;
            }
            default: {
                QuestionDetailActivity.handleListItemClick((List)this.target, this.position, v);
                break;
            }
        }
    }
}
