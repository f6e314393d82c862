/*
 * Shows a style card's entries in a horizontal list below the base class's title. When the card
 * hides its title, pulling past the end of the list works as an "open more" gesture: the load-more
 * callback calls onClickTitle for the bound card and then completes the refresh. setScrollHor
 * scrolls the list sideways by a pixel delta, using the list saved at the last bind.
 */
package com.dravator.basic.core.holder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CloudRctAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

public class CloudRctStyleHolder extends NewsStyleCardTitleHolder {
    private RecyclerView recyclerView;

    public CloudRctStyleHolder(NewsListAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public String getLabel(Context context) {
        // Label text the base class shows for this card.
        return context.getString(R.string.cloud_rct);
    }

    @Override
    public void setScrollHor(int dx) {
        // recyclerView stays null until a bind gets past both early returns.
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        if (styleCardBean == null) {
            return;
        }
        if (styleCardBean.getContentList() == null) {
            return;
        }
        recyclerView = holder.getView(R.id.rv_service_content);
        // A new layout manager and adapter are set on every bind. The decoration is added only
        // once because decorations accumulate across binds and would widen the spacing each time.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.mContext, LinearLayoutManager.HORIZONTAL, false));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new StyleCardDecoration(holder.mContext));
        }
        CloudRctAdapter adapter = new CloudRctAdapter();
        List<CloudRctBean> data = styleCardBean.getCloudRctmentBeans();
        recyclerView.setAdapter(adapter);
        adapter.setList(data);

        HorizontalSmoothRefreshLayout refreshLayout = holder.getView(R.id.refreshLayout);
        //是否需要支持无限加载跳转
        if (styleCardBean.getIsShowTitle() == 0) {
            // Load-more is enabled only when the title flag is 0.
            refreshLayout.setDisableLoadMore(false);
            // The footer is installed once per layout; a set footer marks it as done.
            if (refreshLayout.getFooterView() == null) {
                refreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                CustomHorizontalStyleCardFooter footer = new CustomHorizontalStyleCardFooter(holder.getContext());
                refreshLayout.setFooterView(footer);
            }
            // The listener is set on each bind, so a reused layout opens the card bound now.
            refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                @Override
                public void onLoadingMore() {
                    onClickTitle(refreshLayout.getContext(), styleCardBean);
                    // Completing the refresh resets the layout's loading state, so the next pull
                    // can trigger again.
                    refreshLayout.refreshComplete(100);
                }
            });
        } else {
            // With the title shown the gesture is disabled; a footer installed by an earlier bind
            // stays in place.
            refreshLayout.setDisableLoadMore(true);
        }
    }
}
