package com.dravator.basic.main.widget;

import android.view.View;

import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.main.R;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyPop extends BasePopupWindow {


    @Override
    public View onCreateContentView() {
        // The layout is chosen each time the content view is created, from the current config
        // value.
        return VVUUUUVVV(ConfigUtils.useNewPrivacyPop() ? R.layout.pop_privacy_aq :
                R.layout.pop_privacy);
    }

    protected PrivacyPop() {
        super(null, 0, 0);
    }

    @Override
    public boolean VVUUVVVVU() {
        return true;
    }
    public interface OnPrivacyListener {

    }
}
