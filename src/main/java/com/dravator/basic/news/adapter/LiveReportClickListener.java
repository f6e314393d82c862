/*
 * Opens the live report for one bound report entry, then fires a click on the holder's root view
 * so the root's own click handling also runs. Every branch of the switch, including default, takes
 * the same two steps in the same order, so the position value does not change the outcome.
 */
package com.dravator.basic.news.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;

public final class LiveReportClickListener implements View.OnClickListener {
    public final int position;
    public final LiveReportBean bean;
    public final BaseViewHolder holder;

    /**
     * The int argument is stored as position and only chooses the switch branch.
     */
    public LiveReportClickListener(LiveReportBean liveReportBean, BaseViewHolder baseViewHolder, int i) {
        this.position = i;
        this.bean = liveReportBean;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                BaseViewHolder baseViewHolder = this.holder;
                LiveReportBean liveReportBean = this.bean;
                int i = LiveRoomAdapter.defaultType;
                // Routing comes first. performClick then runs the root view's click listener, if
                // one is set, at once on the same thread.
                ARouterUtils.openLiveReport(liveReportBean);
                baseViewHolder.getView(R.id.root).performClick();
                break;
            case 1:
                BaseViewHolder baseViewHolder2 = this.holder;
                LiveReportBean liveReportBean2 = this.bean;
                int i2 = LiveRoomAdapter.defaultType;
                ARouterUtils.openLiveReport(liveReportBean2);
                baseViewHolder2.getView(R.id.root).performClick();
                break;
            case 2:
                BaseViewHolder baseViewHolder3 = this.holder;
                LiveReportBean liveReportBean3 = this.bean;
                int i3 = LiveRoomAdapter.defaultType;
                ARouterUtils.openLiveReport(liveReportBean3);
                baseViewHolder3.getView(R.id.root).performClick();
                break;
            case 3:
                BaseViewHolder baseViewHolder4 = this.holder;
                LiveReportBean liveReportBean4 = this.bean;
                int i4 = LiveRoomAdapter.defaultType;
                ARouterUtils.openLiveReport(liveReportBean4);
                baseViewHolder4.getView(R.id.root).performClick();
                break;
            default:
                BaseViewHolder baseViewHolder5 = this.holder;
                LiveReportBean liveReportBean5 = this.bean;
                int i5 = LiveRoomAdapter.defaultType;
                ARouterUtils.openLiveReport(liveReportBean5);
                baseViewHolder5.getView(R.id.root).performClick();
                break;
        }
    }
}
