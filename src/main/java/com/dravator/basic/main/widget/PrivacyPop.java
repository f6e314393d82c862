package com.dravator.basic.main.widget;

import android.content.Context;

import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPop extends BasePopupWindow {


    protected PrivacyPop() {
        super((Context) null, 0, 0);
        // The layout is chosen when the popup is created, from the current config value.
        setContentView(createPopupById(ConfigUtils.useNewPrivacyPop() ? R.layout.pop_privacy_aq :
                R.layout.pop_privacy));
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
    public interface OnPrivacyListener {

    }
}
