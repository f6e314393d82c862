/*
 * Pages through the followed-accounts list, 20 rows per request. initData wires the title buttons
 * and the pull-to-refresh list, then calls loadData, which requests page pageNo;
 * handleFollowMediaList or handleError answers it. Refresh, load-more, the empty view's retry and
 * the follow event all share pageNo, so each request uses whatever page was set last. While the
 * screen lives, a MediaFollowEvent on the bus reloads the list from page 1.
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.logic.subscribe.RequestFollowMediaLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.FollowMediaListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.FollowMediaListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaFollowListAdapter;
import com.dravator.xinhuasdk.utils.HToast;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The media accounts the user follows; a row opens the account, the title's right button finds more. */
@Route(path = "/subscribe/mediaFollowActivity")
public class MediaFollowActivity extends BaseActivity<FollowMediaListPresenter> implements FollowMediaListWrapper.View {
    /**
     * Serves both as the request page size and as the end test: a page shorter than this stops
     * further load-more.
     */
    public static final int PAGE_SIZE = 20;

    public LRecyclerView recyclerView;
    public EmptyLayout emptyView;
    public MediaFollowListAdapter adapter;
    public int pageNo = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_media_follow;
    }

    @Override
    public void initData() {
        ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        TextView rightBtn = rootView.findViewById(R.id.right_btn);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        titleTv.setText(R.string.media_follow_title);
        leftBtn.setOnClickListener(new MediaFollowClickListener(this, 0));
        rightBtn.setOnClickListener(new MediaFollowClickListener(this, 1));

        adapter = new MediaFollowListAdapter(this);
        adapter.onItemClickListener = (position, data, view) ->
                ARouterUtils.openMediaDetail(this, ((SubscribeBean) data).getId(), null, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Refresh goes back to page 1, and each load-more moves one page on, so the pages run 1,
        // 2, 3 as the user scrolls.
        recyclerView.setOnRefreshListener(() -> {
            pageNo = 1;
            loadData();
        });
        recyclerView.setOnLoadMoreListener(() -> {
            pageNo++;
            loadData();
        });
        // Shows the loading state until the first answer arrives; a tap on the empty view retries
        // the current pageNo.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> loadData());
        presenter = new FollowMediaListPresenter(this, this);
        loadData();
        // Registered last, so an event can only arrive after the first request has been sent;
        // onDestroy unregisters before the base class tears down.
        EventBus.getDefault().register(this);
    }

    /** A follow or unfollow made elsewhere (an account's home): the list reloads from its first page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFollowEvent(MediaFollowEvent event) {
        pageNo = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void loadData() {
        BaseListParam params = new BaseListParam();
        params.setPageNum(pageNo);
        params.setPageSize(PAGE_SIZE);
        presenter.sendRequest(params, RequestFollowMediaLogic.class);
    }

    public static void handleClick0(MediaFollowActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void handleClick1(MediaFollowActivity activity, View v) {
        ARouterUtils.navigate("/subscribe/subscribeMoreActivity");
    }

    @Override
    public void handleFollowMediaList(SubscribeRecommendListResult result) {
        List<SubscribeBean> list = result.getList() != null ? result.getList() : new ArrayList<>();
        // The second argument tells the adapter whether this answer is page 1.
        adapter.replaceData(list, pageNo == 1);
        recyclerView.refreshComplete(PAGE_SIZE);
        // For example, 20 rows keep load-more on, and 7 rows turn it off.
        recyclerView.setNoMore(list.size() < PAGE_SIZE);
        // Only an empty list after a successful answer shows the no-follow state.
        if (adapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NO_FOLLOW);
        }
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // The list's refresh or load-more state is ended even on failure.
        recyclerView.refreshComplete(PAGE_SIZE);
        // A failed page 3 puts pageNo back to 2, so the next load-more asks for page 3 again; a
        // failed page 1 stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        if (show && !TextUtils.isEmpty(errorMessage)) {
            HToast.show(errorMessage);
        }
        // Rows already loaded stay on screen; the network error state shows only when there are
        // none.
        if (adapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(FollowMediaListWrapper.Presenter presenter) {
        this.presenter = (FollowMediaListPresenter) presenter;
    }
}
