/*
 * Puts the channel edit adapter into edit mode on a long press.
 */
package com.dravator.basic.news.adapter;

import android.view.View;

public final class ChannelEditLongClickListener implements View.OnLongClickListener {
    public final ChannelEditAdapter adapter;

    public ChannelEditLongClickListener(ChannelEditAdapter channelEditAdapter) {
        this.adapter = channelEditAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChannelEditAdapter channelEditAdapter = this.adapter;
        // Edit mode is entered only when it is off. Both paths return true, so the long press
        // counts as handled and no ordinary click fires after it.
        if (!channelEditAdapter.editing) {
            channelEditAdapter.setEditing(true);
            return true;
        }
        return true;
    }
}
