/*
 * Popup that inflates pop_basic_functions as its content and overrides onBackPressed to return
 * true without calling dismiss.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;

import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

public class CloseBasicFunctionsPop extends BasePopupWindow {


    protected CloseBasicFunctionsPop() {
        super((Context) null, 0, 0);
        setContentView(createPopupById(R.layout.pop_basic_functions));
    }


    @Override
    public boolean onBackPressed() {
        return true;
    }


    public interface OnPrivacyListener {
    }

}
