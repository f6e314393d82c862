/*
 * Handles the edit/finish button on the channel edit title. While editing, a tap leaves edit mode
 * and restores the join-channel note and the edit label. Otherwise the tap enters edit mode with
 * the drag-to-sort note and the finish label, but only when editing is allowed.
 */
package com.dravator.basic.news.adapter;

import android.view.View;

import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.news.R;

import java.util.List;

public final class ChannelEditToggleListener implements View.OnClickListener {
    public final ChannelEditAdapter adapter;

    public ChannelEditToggleListener(ChannelEditAdapter channelEditAdapter) {
        this.adapter = channelEditAdapter;
    }

    @Override
    public final void onClick(View view) {
        ChannelEditAdapter channelEditAdapter = this.adapter;
        if (channelEditAdapter.editing) {
            channelEditAdapter.setEditing(false);
            channelEditAdapter.titleHolder.noteView.setText(R.string.news_check_join_channel);
            channelEditAdapter.titleHolder.actionView.setText(R.string.news_edit);
            return;
        }
        List list = ConfigUtils.defaultDomains;
        // When the showChannelEditAction app config is present, it alone decides. Without it,
        // editing is allowed except on site variants 1 and 22.
        boolean hasAppConfig = AppConfigHas.hasAppConfig("showChannelEditAction");
        boolean z = false;
        if (hasAppConfig) {
            z = AppConfigBoolean.getAppConfigBoolean("showChannelEditAction");
        } else if (!SiteUtil.isSiteVariant1() && !SiteUtil.isSiteVariant22()) {
            z = true;
        }
        // When editing is not allowed, the tap does nothing and the title texts stay as they were.
        if (z) {
            channelEditAdapter.titleHolder.noteView.setText(R.string.news_drag_sort);
            channelEditAdapter.titleHolder.actionView.setText(R.string.news_finish);
            channelEditAdapter.setEditing(true);
        }
    }
}
