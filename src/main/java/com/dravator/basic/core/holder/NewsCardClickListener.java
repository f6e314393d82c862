/*
 * Forwards a click on a media element to a static handler on one of three card holder classes,
 * passing the view holder and MediaBean captured at construction.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public final class NewsCardClickListener implements View.OnClickListener {
    public final XYBaseViewHolder holder;
    public final MediaBean bean;
    public final int mode;

    public NewsCardClickListener(XYBaseViewHolder holder, MediaBean bean, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Modes 0 and 1 go to NewsCardViewHolder's header and subscribe handlers, 2 goes to
        // NewsSubscribeLiveHolder, and any other value goes to NewsTwoPicHolder.
        switch (mode) {
            case 0:
                NewsCardViewHolder.onMediaHeaderClick(holder, bean, v);
                return;
            case 1:
                NewsCardViewHolder.onMediaSubscribeClick(holder, bean, v);
                return;
            case 2:
                NewsSubscribeLiveHolder.onMediaClick(holder, bean, v);
                return;
            default:
                NewsTwoPicHolder.onMediaClick(holder, bean, v);
                return;
        }
    }
}
