/*
 * Handles clicks on a subscription item shown by NewsRecommendRecyclerAdapter. The action code
 * fixed at construction decides whether a click counts as a content click or a follow click. Both
 * kinds of click go to the adapter's recommendHolder callback, which may be null.
 */
package com.dravator.basic.core.adapter;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;

public final class SubscribeClickListener implements View.OnClickListener {
    public final int action;
    public final NewsRecommendRecyclerAdapter adapter;
    public final SubscribeBean bean;

    public SubscribeClickListener(NewsRecommendRecyclerAdapter newsRecommendRecyclerAdapter, SubscribeBean subscribeBean, int i) {
        this.action = i;
        this.adapter = newsRecommendRecyclerAdapter;
        this.bean = subscribeBean;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Action 0 has no fast-click guard, and it does nothing when no callback has been
                // set.
                NewsRecommendRecyclerAdapter.OnItemChildClickListener onItemChildClickListener = this.adapter.recommendHolder;
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onContentClick(this.adapter.context, this.bean);
                    return;
                }
                return;
            }
            // Every action code other than 0 is handled as a follow click.
            default: {
                NewsRecommendRecyclerAdapter newsRecommendRecyclerAdapter = this.adapter;
                // Clicks that ARouterUtils reports as too fast are dropped before the adapter is
                // touched.
                if (!ARouterUtils.isFastClick()) {
                    // The clicked view is stored on the adapter before the callback is looked up,
                    // so it is recorded even when no callback is set.
                    newsRecommendRecyclerAdapter.itemView = view;
                    NewsRecommendRecyclerAdapter.OnItemChildClickListener onItemChildClickListener = newsRecommendRecyclerAdapter.recommendHolder;
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onFollowClick(this.bean, view);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
