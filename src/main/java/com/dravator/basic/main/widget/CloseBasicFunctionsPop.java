package com.dravator.basic.main.widget;

import android.view.View;

import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

public class CloseBasicFunctionsPop extends BasePopupWindow {


    protected CloseBasicFunctionsPop() {
        super(null, 0, 0);
    }


    @Override
    public boolean VVUUVVVVU() {
        return true;
    }

    @Override
    public View VVUUUVUVV() {
        // Content is inflated from pop_basic_functions through VVUUUUVVV.
        return VVUUUUVVV(R.layout.pop_basic_functions);
    }


    public interface OnPrivacyListener {
    }

}
