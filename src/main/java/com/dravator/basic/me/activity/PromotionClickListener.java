/*
 * Relays clicks to PromotionActivity's two static handlers: index 0 calls the first and every
 * other index calls the second, each receiving the activity and the view.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class PromotionClickListener implements View.OnClickListener {
    public final int which;
    public final PromotionActivity activity;

    public PromotionClickListener(PromotionActivity promotionActivity, int i) {
        this.which = i;
        this.activity = promotionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                PromotionActivity.onFirstClick(this.activity, view);
                return;
            default:
                PromotionActivity.onSecondClick(this.activity, view);
                return;
        }
    }
}
