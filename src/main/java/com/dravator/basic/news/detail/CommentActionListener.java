/*
 * Routes callbacks from four listener interfaces to static handlers on several detail activities,
 * so one class can be registered as a reward ring, comment view, delete dialog or list item
 * listener. target and payload are stored untyped and cast on each callback, so the objects passed
 * in must match the callback that will fire. onSubmit and onItemClick ignore the selector, while
 * onProgressEnd and onDelete branch on it.
 */
package com.dravator.basic.news.detail;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.adapter.NewsReporterTextAdapter;
import com.dravator.basic.core.widget.CommentView;
import com.dravator.basic.core.widget.IntegralRewardCountDownRing;
import com.dravator.basic.dao.model.response.news.CommentBean;

import java.util.HashMap;

public final class CommentActionListener implements IntegralRewardCountDownRing.OnProgressEndListener, CommentView.IClickListener, DeleteCommentDialog.OnDeleteListener, OnItemClickListener {
    public final int selector;
    public final Object target;
    public final Object payload;

    public CommentActionListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onProgressEnd() {
        switch (this.selector) {
            case 0:
                // Selector 0 expects a RewardRingTask target, whose activity supplies the ring and
                // the context, and a HashMap payload; the ring is hidden before readNews is
                // called.
                NewsDetailActivity.RewardRingTask rewardTask = (NewsDetailActivity.RewardRingTask) this.target;
                HashMap map = (HashMap) this.payload;
                // The flag is put into the map before the statistic call, so the report carries it.
                rewardTask.activity.rewardCountDownRing.setVisibility(View.GONE);
                map.put("IS_DELAYED", "true");
                AppStatisticUtils.getInstance().readNews(rewardTask.activity.context, rewardTask.activity, map);
                return;
            default:
                // Any selector other than 0 treats target as a VideoDetailActivity and payload as
                // a HashMap.
                VideoDetailActivity.onRewardProgressEnd((VideoDetailActivity) this.target, (HashMap) this.payload);
                return;
        }
    }

    @Override
    public void onSubmit(View view, String comment) {
        NewsCommentDetailActivity.onCommentViewClick((NewsCommentDetailActivity) this.target, (String) this.payload, view, comment);
    }

    @Override
    public void onDelete() {
        // Selector 2 deletes through NewsCommentsActivity, 3 through NewsDetailActivity, and any
        // other value through VideoDetailActivity; payload is the CommentBean in each case.
        switch (this.selector) {
            case 2:
                NewsCommentsActivity.onDeleteComment((NewsCommentsActivity) this.target, (CommentBean) this.payload);
                return;
            case 3:
                NewsDetailActivity.onDeleteComment((NewsDetailActivity) this.target, (CommentBean) this.payload);
                return;
            default:
                VideoDetailActivity.onDeleteComment((VideoDetailActivity) this.target, (CommentBean) this.payload);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VideoDetailActivity.onReporterItemClick((VideoDetailActivity) this.target, (NewsReporterTextAdapter) this.payload, baseQuickAdapter, view, position);
    }
}
