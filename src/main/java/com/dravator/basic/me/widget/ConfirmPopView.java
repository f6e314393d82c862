package com.dravator.basic.me.widget;

import android.view.View;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup whose content view is inflated from the pop_confirm_count layout.
 */
public class ConfirmPopView extends BasePopupWindow {
    @Override
    public final View VVUUUVUVV() {
        return VVUUUUVVV(R.layout.pop_confirm_count);
    }

    @Override
    public final void UVUVU(View contentView) {
        throw null;
    }

    protected ConfirmPopView() {
        super(null, 0, 0);
    }

    public interface OnConfirmClickListener {
    }
}
