/*
 * Forwards a list's pull-to-refresh, load-more and item-click callbacks to one
 * RftActivityFragment, sharing that fragment's page counter and refreshTime as state. Refresh
 * restarts at page 1, load-more advances the counter, and a click on an activity item opens its
 * detail screen and then dismisses the fragment.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public final class ActivityListListener implements OnLoadMoreListener, OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener {
    public final RftActivityFragment fragment;

    public ActivityListListener(RftActivityFragment rftActivityFragment) {
        this.fragment = rftActivityFragment;
    }

    @Override // com.github.jdsjlzx.interfaces.OnRefreshListener
    public void onRefresh() {
        RftActivityFragment rftActivityFragment = this.fragment;
        // Records when this refresh began, in epoch milliseconds, on the fragment before the
        // reload starts.
        rftActivityFragment.refreshTime = System.currentTimeMillis();
        rftActivityFragment.page = 1;
        rftActivityFragment.loadActivityList(1);
    }

    @Override // com.dravator.basic.core.adapter.BaseRecyclerAdapter.OnItemClickListener
    public void itemClick(int position, Object obj, View view) {
        RftActivityFragment rftActivityFragment = this.fragment;
        // Items of any other type are ignored, so the fragment stays open.
        if (obj instanceof RftActivityListResult) {
            RftActivityListResult rftActivityListResult = (RftActivityListResult) obj;
            com.huawei.hms.adapter.Routes.build("/news/voteDetail").withString("contentId", rftActivityListResult.getActivityId()).withInt("contentType", rftActivityListResult.getActivityType()).navigation();
            rftActivityFragment.dismiss();
        }
    }

    @Override // com.github.jdsjlzx.interfaces.OnLoadMoreListener
    public void onLoadMore() {
        RftActivityFragment rftActivityFragment = this.fragment;
        // The counter is advanced before the request, whatever its outcome; from page 3 this
        // stores and loads page 4.
        int page = rftActivityFragment.page + 1;
        rftActivityFragment.page = page;
        rftActivityFragment.loadActivityList(page);
    }
}
