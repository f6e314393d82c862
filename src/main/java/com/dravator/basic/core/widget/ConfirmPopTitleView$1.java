package com.dravator.basic.core.widget;

import android.view.View;

import com.dravator.basic.core.R;

class ConfirmPopTitleView$1 implements View.OnClickListener {
    public final ConfirmPopTitleView popupView;

    public ConfirmPopTitleView$1(ConfirmPopTitleView confirmPopTitleView) {
        this.popupView = confirmPopTitleView;
    }

    @Override
    public final void onClick(View v) {
        // Clicks on ids other than tv_left and tv_right are ignored.
        if (v.getId() != R.id.tv_left) {
            if (v.getId() == R.id.tv_right) {
                this.popupView.listener.onConfirm();
            }
        } else {
            this.popupView.listener.onCancel();
        }
    }
}
