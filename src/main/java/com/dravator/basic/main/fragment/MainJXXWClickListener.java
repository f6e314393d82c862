/*
 * Click listener for a MainJXXWFragment that reaches the add-channel action by one of two routes,
 * selected by kind.
 */
package com.dravator.basic.main.fragment;

import android.view.View;
import com.dravator.basic.dao.model.response.config.NavListBean;

public final class MainJXXWClickListener implements View.OnClickListener {
    public final MainJXXWFragment target;
    public final int kind;

    public MainJXXWClickListener(MainJXXWFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: this.target.onAddChannelClick(); break;
            // Reuses the title bar click path, building a new NavListBean from "addChannel" on
            // every click and passing the clicked View along.
            default: this.target.customTitleBarClick(v, new NavListBean("addChannel")); break;
        }
    }
}
