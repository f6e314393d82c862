package com.dravator.basic.me.widget;

import android.view.View;

import com.dravator.basic.me.R;

class ConfirmPopView$1 implements View.OnClickListener {
    ConfirmPopView$1() {
    }

    @Override
    public final void onClick(View view) {
        // Only clicks on the left button are acted on. Other views are ignored.
        if (view.getId() == R.id.tv_left) {
            throw null;
        }
    }
}
