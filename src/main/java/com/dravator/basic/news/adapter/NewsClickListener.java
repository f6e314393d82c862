/*
 * A single click handler in which the type code decides how the two untyped payloads are cast and
 * used. Type 0 reads them as a ChannelEditAdapter and a LabelSelectionItem, and reports the
 * selection outside editing mode. Type 1 reads them as a live channel bean and a list, and opens
 * the live list route through ARouterUtils. Any other type reads the second payload as a view
 * holder whose video player goes fullscreen.
 */
package com.dravator.basic.news.adapter;

import android.os.Bundle;
import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.others.LabelSelectionItem;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.listener.OnItemSelectListener;

import java.util.ArrayList;

public final class NewsClickListener implements View.OnClickListener{

    /**
     * Selects the branch in onClick. If the payloads do not match the types that branch casts to,
     * the cast throws ClassCastException.
     */
    public final int type ;
    public final Object object;
    public final Object object1;

    public NewsClickListener(int type, Object object,Object o) {
        this.type = type;
        this.object = object;
        this.object1 = o;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            case 0:
                ChannelEditAdapter adapter = (ChannelEditAdapter) object;
                // Taps made during editing are ignored. Outside editing, the selection is dropped
                // when no listener is set.
                if (!adapter.editing) {
                    OnItemSelectListener listener = adapter.onItemSelectListener;
                    if (listener != null) {
                        listener.onItemSelected((LabelSelectionItem) object1);
                    }
                }
                break;
            case 1:
                LiveChannelListBean liveList = (LiveChannelListBean) object;
                // The bundle carries STATE 0, the channel's name as title, its code as
                // channel_alias, and the second payload as liveOnList.
                Bundle bundle = new Bundle();
                bundle.putInt("STATE", 0);
                bundle.putString("title", liveList.getName());
                bundle.putString("channel_alias", liveList.getCode());
                bundle.putParcelableArrayList("liveOnList", (ArrayList) object1);
                ARouterUtils.navigate(null, bundle, "/news/activity/LiveNewOnListActivity");
                break;
            default:
                XYBaseViewHolder holder = (XYBaseViewHolder) this.object1;
                // Uses the tapped row's own player, with its holder supplying the context.
                ((XYVideoPlayer) holder.getView(R.id.video_play)).startWindowFullscreen(holder.getContext(), false, true);
                break;
        }
    }
}
