/*
 * Serves two unrelated callbacks with one owner object and one enter flag. List item clicks go to
 * MainWAXCFragment's handler, and statistics matches are reported either to the SDK or to the
 * owning page. The owner's type must fit whichever interface is used.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.sdk.statistics.StatisticsAssociation;
import com.dravator.sdk.statistics.StatisticsSdk;

public final class StatisticsMatchListener implements StatisticsSdk.MatchCallback, OnItemClickListener {
    public final Object owner;
    /**
     * Passed unchanged to both paths.
     */
    public final boolean enter;

    public StatisticsMatchListener(Object owner, boolean enter) {
        this.owner = owner;
        this.enter = enter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainWAXCFragment.handleItemClick((MainWAXCFragment) this.owner, this.enter, adapter, view, position);
    }

    @Override
    public void onMatch(StatisticsAssociation association) {
        UrlFragment$9 callback = (UrlFragment$9) this.owner;
        boolean enter = this.enter;
        // With no association, the event goes to enterPageOrAppEvent on the page held in the
        // owner's this$0 field; otherwise the SDK singleton matches it against the association.
        if (association == null) {
            callback.this$0.enterPageOrAppEvent(enter);
        } else {
            StatisticsSdk.getInstance().matchPageOrApp(association, enter);
        }

    }
}
