package com.dravator.basic.core.widget;

import android.view.View;

import com.dravator.basic.core.R;

class ConfirmPopView$1 implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Clicks on ids other than tv_left and tv_right do nothing.
        if (v.getId() != R.id.tv_left) {
            if (v.getId() == R.id.tv_right) {
                throw null;
            }
            return;
        }
        throw null;
    }
}
