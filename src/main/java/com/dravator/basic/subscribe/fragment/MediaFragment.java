/*
 * Shows media account groups in a four-column grid and the selected group's accounts in a list
 * below, both fed by one SubscribeRecommendListPresenter. Loading runs in two steps: the group
 * list arrives in handleGroupListByCode, which selects the first group and calls loadMedias, and
 * the accounts then arrive in handleGroupMediaListByCode, which hands them to
 * handleRecommendListResult. currentGroup links the steps: a group tap replaces it and reloads,
 * and a pull-to-refresh reloads the groups only while it is still null. The refresh indicator is
 * stopped only at the end of a chain: an empty group list, an account list or an error.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeRecommendListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaClassificationAdapter;
import com.dravator.basic.subscribe.adapter.MediaRecommendAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** The media channel page: account groups on top, the chosen group's accounts below; a tap opens the account. */
@Route(path = "/subscribe/mediaFragment")
public class MediaFragment extends BaseFragment implements SubscribeRecommendListWrapper.View {
    public SubscribeRecommendListPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyView;
    public MediaClassificationAdapter groupAdapter;
    public MediaRecommendAdapter mediaAdapter;
    /**
     * Group whose accounts are listed; null until the first group list arrives, and loadMedias
     * needs it set.
     */
    public MediaGroupItemBean currentGroup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyView = rootView.findViewById(R.id.empty_view);
        RecyclerView rvGroup = rootView.findViewById(R.id.rv_group);
        RecyclerView rvMedia = rootView.findViewById(R.id.rv_media);
        MediaItemClickListener listener = new MediaItemClickListener(this);
        groupAdapter = new MediaClassificationAdapter(context);
        groupAdapter.onItemClickListener = listener;
        rvGroup.setLayoutManager(new GridLayoutManager(context, 4));
        rvGroup.setAdapter(groupAdapter);
        mediaAdapter = new MediaRecommendAdapter(context, new ArrayList<>());
        mediaAdapter.setOnItemClickListener(listener);
        rvMedia.setLayoutManager(new LinearLayoutManager(context));
        rvMedia.setAdapter(mediaAdapter);
        // Accounts come as a single page of up to 100, so only pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        // Refresh work is posted to the root view, so it runs on the main thread after the refresh
        // callback returns; this posting gets argument 0 and the first load below gets argument 1.
        refreshLayout.setOnRefreshListener(layout -> rootView.post(new MediaRunnable(this, 0)));
        emptyView.setOnLayoutClickListener(v -> onViewClick(this, v));
        presenter = new SubscribeRecommendListPresenter(context, this);
        // The empty view shows loading until the first reply swaps it for data, no-data or an
        // error state.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        rootView.post(new MediaRunnable(this, 1));
    }

    /**
     * Starts the chain from the top: fetching groups leads, through handleGroupListByCode, to
     * fetching the first group's accounts.
     */
    public static void handleDelayedLoad(MediaFragment fragment) {
        fragment.presenter.getGroupListByCode(new GetGroupListByCodeParams());
    }

    /**
     * A refresh before any group has loaded starts over from the groups; after that it reloads
     * only the current group's accounts and leaves the group grid as it is.
     */
    public static void handleDelayedRefresh(MediaFragment fragment) {
        if (fragment.currentGroup == null) {
            handleDelayedLoad(fragment);
        } else {
            fragment.loadMedias();
        }
    }

    /** The empty view retries the first load. */
    public static void onViewClick(MediaFragment fragment, View view) {
        fragment.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // A retry restarts from the group list, even when a group was already chosen.
        handleDelayedLoad(fragment);
    }

    /** A group tile: its accounts replace the list. */
    public static void handleItemClick(MediaFragment fragment, int position, Object item, View view) {
        // The item is cast to MediaGroupItemBean, so this handler must be reached only from the
        // group adapter.
        fragment.currentGroup = (MediaGroupItemBean) item;
        fragment.loadMedias();
    }

    /** An account row opens the account's page. */
    public static void handleQuickItemClick(MediaFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        // The row's item is fetched by position and must be a SubscribeBean; its id opens the
        // account page.
        SubscribeBean bean = (SubscribeBean) adapter.getItem(position);
        ARouterUtils.openMediaDetail(fragment.context, bean.getId(), null, null);
    }

    /**
     * Needs currentGroup set. Requests page 1 with a size of 100 for the group's code; with no
     * paging, a group of 150 accounts shows at most its first 100 if the server keeps to that
     * size.
     */
    public void loadMedias() {
        MediaItemListParams params = new MediaItemListParams();
        params.setCode(currentGroup.getCode());
        params.setPageNum(1);
        params.setPageSize(100);
        presenter.getMediaItemList(params);
    }

    @Override
    public void handleGroupListByCode(MediaGroupListResult result) {
        // A null list counts as empty, so the grid is cleared and the no-data view shown.
        List<MediaGroupItemBean> groups = result.getList() != null ? result.getList() : new ArrayList<>();
        groupAdapter.replaceData(groups, true);
        if (groups.isEmpty()) {
            // No account request follows here, so the refresh must be stopped now; otherwise it is
            // stopped when the accounts arrive.
            refreshLayout.finishRefresh();
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }
        // The first group is selected automatically, which replaces any earlier selection when a
        // retry reloads the groups.
        currentGroup = groups.get(0);
        loadMedias();
    }

    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult result) {
        // Group accounts and recommended accounts share one display path.
        handleRecommendListResult(result);
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        refreshLayout.finishRefresh();
        mediaAdapter.replaceData(result.getList(), true);
        // The empty state is read from the adapter after the replace, so it matches what is on
        // screen.
        emptyView.setErrorType(mediaAdapter.getData().isEmpty() ? EmptyLayout.NODATA : EmptyLayout.HIDE_LAYOUT);
    }

    // This page has no follow buttons and no channel row.
    @Override
    public void handleDelSubscribe(CommonResponse result) {
    }

    @Override
    public void handleAddSubscribe(CommonResponse result) {
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // false marks the refresh as failed.
        refreshLayout.finishRefresh(false);
        // Rows already shown stay visible on error; the error view appears only when there is
        // nothing to show.
        if (mediaAdapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(SubscribeRecommendListWrapper.Presenter presenter) {
        // The presenter must be a SubscribeRecommendListPresenter, or the cast fails.
        this.presenter = (SubscribeRecommendListPresenter) presenter;
    }
}
