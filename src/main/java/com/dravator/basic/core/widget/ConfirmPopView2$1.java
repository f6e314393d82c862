package com.dravator.basic.core.widget;

import android.view.View;

import com.dravator.basic.core.R;

class ConfirmPopView2$1 implements View.OnClickListener {
    public final ConfirmPopView2 popupView;

    public ConfirmPopView2$1(ConfirmPopView2 confirmPopView2) {
        this.popupView = confirmPopView2;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() != R.id.tv_left) {
            if (v.getId() == R.id.tv_right) {
                // With autoDismiss set, UVUUUVU runs before onConfirm on the right button and is
                // the left button's only action.
                if (this.popupView.autoDismiss) {
                    this.popupView.dismiss();
                }
                this.popupView.listener.onConfirm();
                return;
            }
            return;
        }
        if (this.popupView.autoDismiss) {
            this.popupView.dismiss();
        }
    }
}
