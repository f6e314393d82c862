/*
 * Handles a tab click in a magicindicator navigator by moving a ViewPager to the tab's position.
 * The stored adapter is cast to one of two navigator adapter classes, selected by which, to reach
 * the owning activity's pager.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import com.dravator.basic.me.databinding.ActivityMyCkxxMsgBinding;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public final class IndicatorClickListener implements View.OnClickListener {
    public final int which;
    public final CommonNavigatorAdapter adapter;
    public final int position;

    public IndicatorClickListener(CommonNavigatorAdapter commonNavigatorAdapter, int position, int which) {
        this.which = which;
        this.adapter = commonNavigatorAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            // Case 0 expects an IntegralDetailActivity$1 adapter and switches its activity's
            // viewPager with the default smooth scroll.
            case 0:
                ((IntegralDetailActivity$1) this.adapter).this$0.viewPager.setCurrentItem(this.position);
                return;
            // Other values expect a MyCKXXMsgActivity$1 adapter and jump without animation; a
            // mismatched adapter throws ClassCastException.
            default:
                ((ActivityMyCkxxMsgBinding) ((MyCKXXMsgActivity$1) this.adapter).this$0.viewBinding).viewPageMsg
                        .setCurrentItem(this.position, false);
                return;
        }
    }
}
