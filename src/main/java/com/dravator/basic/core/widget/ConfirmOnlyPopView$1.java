package com.dravator.basic.core.widget;

import android.view.View;

import com.dravator.basic.core.R;

class ConfirmOnlyPopView$1 implements View.OnClickListener {
    public final ConfirmOnlyPopView popupView;

    public ConfirmOnlyPopView$1(ConfirmOnlyPopView confirmOnlyPopView) {
        this.popupView = confirmOnlyPopView;
    }

    @Override
    public final void onClick(View v) {
        // Only tv_right acts: it finishes the launching activity first, then ends the process; the
        // throw is reached only if exit returns.
        if (v.getId() != R.id.tv_left) {
            if (v.getId() == R.id.tv_right) {
                this.popupView.launchListener.this$0.finish();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            return;
        }
        // The left button has no action of its own.
    }
}
