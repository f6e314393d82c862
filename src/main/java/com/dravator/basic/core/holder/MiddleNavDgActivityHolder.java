/*
 * Activity channels header that uses MiddleNavHolder's grid binding and adds an overload of the
 * channel-tap handler.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Activity channels header; a tapped channel opens its page. */
public class MiddleNavDgActivityHolder extends MiddleNavHolder {

    public MiddleNavDgActivityHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }

    /**
     * Ignores the holder and opens the channel exactly as the parent's handler does.
     */
    public static void onNavItemClick(XYBaseViewHolder holder, int position, Object channel, View view) {
        onNavItemClick(position, channel, view);
    }
}
