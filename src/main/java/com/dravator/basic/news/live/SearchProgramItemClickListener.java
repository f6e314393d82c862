/*
 * Handles item clicks for two adapter listener interfaces, using a type number and a target object
 * fixed at construction. itemClick always treats the target as a NewsLiveActivityFragment,
 * whatever the type. It opens the item's URL and then dismisses the fragment. onItemClick uses
 * type 0 to hand off to LiveActivity, type 1 to LiveReportPictureActivity, and any other type to
 * open the picture activity for a LiveRoomFragment target. The target's class must match the type,
 * or the cast throws ClassCastException.
 */
package com.dravator.basic.news.live;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;

import java.util.ArrayList;

public final class SearchProgramItemClickListener implements OnItemClickListener, BaseRecyclerAdapter.OnItemClickListener {
    public final int type;
    public final Object target;

    public SearchProgramItemClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.dravator.basic.core.adapter.BaseRecyclerAdapter.OnItemClickListener
    public void itemClick(int index, Object data, View view) {
        // This cast ignores the type field, so only a NewsLiveActivityFragment target works on
        // this path.
        NewsLiveActivityFragment newsLiveActivityFragment = (NewsLiveActivityFragment) this.target;
        String url = ((LiveActivityListResult) data).getUrl();
        ARouterUtils.openWebUrl(newsLiveActivityFragment.context, url);
        // Dismissal comes after the URL is handed to the router, while the fragment's context is
        // still used.
        newsLiveActivityFragment.dismiss();
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.type) {
            case 0:
                LiveActivity.handleItemClick((LiveActivity) this.target, adapter, view, position);
                return;
            case 1:
                LiveReportPictureActivity.handleItemClick((LiveReportPictureActivity) this.target, adapter, view, position);
                return;
            default:
                LiveRoomFragment liveRoomFragment = (LiveRoomFragment) this.target;
                Bundle bundle = new Bundle();
                // Passes the adapter's entire item list, cast to ArrayList, so the picture screen
                // can page through every item. photo_index picks the clicked one as the start.
                bundle.putParcelableArrayList("KEY_DATA", (ArrayList) adapter.getData());
                bundle.putInt("photo_index", position);
                bundle.putParcelable("live_bean", liveRoomFragment.liveBean);
                ARouterUtils.navigate(null, bundle, "/news/LiveReportPictureActivity");
                return;
        }
    }
}
