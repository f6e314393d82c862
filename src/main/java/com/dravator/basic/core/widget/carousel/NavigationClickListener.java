/*
 * Opens one of two destinations through ARouterUtils using the stored Context, chosen by the type
 * given at construction: type 0 opens a channel by its code, and any other type opens a virtual
 * channel.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;

/**
 * 控件 点击事件
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final Context context;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ARouterUtils.openChannelByCode(this.context, "zdnews");
                return;
            default:
                ARouterUtils.openVirtualChannel(this.context, "", "", "gy_jzzz");
                return;
        }
    }

    public NavigationClickListener(Context context, int i) {
        this.type = i;
        this.context = context;
    }
}
