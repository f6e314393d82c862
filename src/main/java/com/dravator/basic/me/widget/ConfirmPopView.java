/*
 * A confirmation popup whose content view is inflated from the pop_confirm_count layout, with a
 * width and height of 0 passed to the base popup window.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.view.View;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopView extends BasePopupWindow {
    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    /**
     * The constructor is protected, so only code in this package or in subclasses can create the
     * popup.
     */
    protected ConfirmPopView(Context context) {
        super(context, 0, 0);
        setContentView(createPopupById(R.layout.pop_confirm_count));
    }

    public interface OnConfirmClickListener {
    }

    static class LeftButtonClickListener implements View.OnClickListener {
        LeftButtonClickListener() {
        }

        @Override
        public final void onClick(View view) {
            if (view.getId() == R.id.tv_left) {
                throw null;
            }
        }
    }
}
