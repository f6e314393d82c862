package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;

import java.util.List;

/**
 * A channel's news list under no title bar: pages go into the adapter as they arrive, the empty
 * layout (R.id.emptyView inside R.id.nestedScrollView) covers the list while there is nothing to show.
 */
public abstract class BaseNewsListFragment<VB extends ViewBinding> extends BaseRecyclerViewFragment<VB>
        implements BaseRecyclerAdapter.OnItemViewClickListener {
    public boolean noMoreData;

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        hideTitleBar();
        EmptyLayout emptyView = findViewById(R.id.emptyView);
        if (emptyView != null) {
            emptyView.setOnLayoutClickListener(new NewsListClickListener(this, 0));
        }
    }

    /** A row tap opens the tapped news item. */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof NewsItemBean) {
            ARouterUtils.openNewsItemInList(view, context, null, (NewsItemBean) item, new AudioBean(), null, true);
        }
    }

    /** A tap on a view inside an item; the base list's items have none of their own. */
    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {
    }

    /** Audio channels play their items in the list audio player. */
    public boolean isAudioChannel() {
        return false;
    }

    /** The play tag of the list's video player. */
    public String getVideoPlayerTag() {
        return "";
    }

    /** Whether the list may start the video at position by itself; audio channels never do. */
    public boolean canAutoPlay(int position, XYVideoPlayer player) {
        return !isAudioChannel();
    }

    /** Starts the given list player (a deferred auto-play). */
    public void playVideo(XYVideoPlayer player) {
        player.startPlayLogic();
    }

    /** A list auto-play event starts the first video in view that may play. */
    public void onAutoPlayEvent(NewsListVideoAutoPlayEvent event) {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        for (int i = manager.findFirstVisibleItemPosition(); i >= 0 && i <= manager.findLastVisibleItemPosition(); i++) {
            View item = manager.findViewByPosition(i);
            XYVideoPlayer player = item == null ? null : item.findViewById(R.id.video_player);
            if (player != null && canAutoPlay(i, player)) {
                playVideo(player);
                return;
            }
        }
    }

    /** A refresh replaces the items, a further page appends to them; the loading state ends, an empty list shows the empty one. */
    public void handleNewsList(List<NewsItemBean> list) {
        finishRefreshLayout();
        if (list != null && isRefresh) {
            adapter.setList(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (adapter.getData().isEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    public void handleFollowSubscribe() {
        adapter.notifyDataSetChanged();
    }

    public void showLoading() {
        showEmptyState(EmptyLayout.NETWORK_LOADING);
    }

    public void showNoContent() {
        finishRefreshLayout();
        showEmptyState(EmptyLayout.NODATA);
    }

    public void hideEmptyLayout() {
        View scroll = findViewById(R.id.nestedScrollView);
        if (scroll != null) {
            scroll.setVisibility(View.GONE);
        }
        EmptyLayout emptyView = findViewById(R.id.emptyView);
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    private void showEmptyState(int type) {
        View scroll = findViewById(R.id.nestedScrollView);
        if (scroll != null) {
            scroll.setVisibility(View.VISIBLE);
        }
        EmptyLayout emptyView = findViewById(R.id.emptyView);
        if (emptyView != null) {
            emptyView.setErrorType(type);
        }
    }

    /** Scrolls the list to an item once it is laid out. */
    public void onPositionReady(int index) {
        if (recyclerView != null && index >= 0 && index < adapter.getItemCount()) {
            recyclerView.scrollToPosition(index);
        }
    }

    /** Redraws one item whose state changed. */
    public void onPositionUpdated(int index) {
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.notifyItemChanged(index);
        }
    }

    public void onRefreshClick(View view) {
        showLoading();
        onRefresh(refreshLayout);
    }

    public void noMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        refreshLayout.setNoMoreData(noMoreData);
    }

    /** Reloads the list from its first page. */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /** The site's info came back: the list reloads under it, a failed answer leaves it empty. */
    public void onSiteInfoResult(RequestSiteInfoResult result) {
        if (result != null && result.isSuccess()) {
            refresh();
        } else {
            showNoContent();
        }
    }

    public void onMoreClick(View view) {
        onLoadMore(refreshLayout);
    }
}
