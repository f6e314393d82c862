/*
 * Forwards toolbar clicks to SpecialActivity: selector 0 calls onLeftClick and any other value
 * calls onRightClick, both ending in onViewClicked, which acts on the clicked view's id.
 */
package com.dravator.basic.news.detail;

import android.view.View;

public final class SpecialClickListener implements View.OnClickListener {
    public final int selector;
    public final SpecialActivity activity;

    public SpecialClickListener(SpecialActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                SpecialActivity.onLeftClick(this.activity, view);
                return;
            default:
                SpecialActivity.onRightClick(this.activity, view);
                return;
        }
    }
}
