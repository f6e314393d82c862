/*
 * Shows media groups in a left ListView and the selected group's accounts in a paged right list,
 * each row with a follow button. The group list loads in initData and its first entry is selected,
 * which loads page 1 of that group in pages of PAGE_SIZE. Load-more raises pageNo before the
 * request, and handleError lowers it again while loadingPage marks a page request in flight.
 * Follow results from this screen and MediaFollowEvent posts from other screens both go through
 * updateFollowState, which updates the matching rows. The activity is on EventBus from initData
 * until onDestroy.
 */
package com.dravator.basic.subscribe.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeMorePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubsMoreTitleAdapter;
import com.dravator.basic.subscribe.adapter.SubscribeListAdapter;
import com.dravator.xinhuasdk.utils.HToast;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * More subscription accounts: media groups on the left, the chosen group's accounts on the right,
 * each with a follow button.
 */
@Route(path = "/subscribe/subscribeMoreActivity")
public class SubscribeMoreActivity extends BaseActivity<SubscribeMorePresenter> implements SubscribeMoreWrapper.View {
    /**
     * A page shorter than this ends load-more: 20 rows allow more, 13 do not.
     */
    public static final int PAGE_SIZE = 20;

    public ListView titleList;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyView;
    public SubsMoreTitleAdapter titleAdapter;
    public SubscribeListAdapter adapter;
    /**
     * The same list object the title adapter reads, so clearing or filling it plus a notify
     * updates the left column.
     */
    public final List<MediaGroupItemBean> groups = new ArrayList<>();
    public MediaGroupItemBean currentGroup;
    public int pageNo = 1;
    /**
     * True between loadMediaList and its result or error.
     */
    private boolean loadingPage;

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_more;
    }

    @Override
    public void initData() {
        ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
        TextView titleTv = rootView.findViewById(R.id.title_tv);
        titleList = rootView.findViewById(R.id.lv_title);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        titleTv.setText(R.string.subscribe_more_title);
        leftBtn.setOnClickListener(v -> onBackPressed());

        titleAdapter = new SubsMoreTitleAdapter(this);
        titleAdapter.items = groups;
        titleList.setAdapter(titleAdapter);
        // A tap selects that group and reloads its page 1.
        titleList.setOnItemClickListener((parent, view, position, id) -> selectGroup(position));

        // One listener serves follow taps, refresh and load-more.
        SubscribeMoreListener listener = new SubscribeMoreListener(this);
        adapter = new SubscribeListAdapter(this, 0);
        adapter.onItemViewClickListener = listener;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(listener);
        recyclerView.setOnLoadMoreListener(listener);

        presenter = new SubscribeMorePresenter(this, this);
        // Shows loading until the group list answers. A tap on the empty view asks for the groups
        // again.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> presenter.getGroupListByCode(new GetGroupListByCodeParams()));
        presenter.getGroupListByCode(new GetGroupListByCodeParams());
        // Registered last, so events only arrive once the adapters exist.
        EventBus.getDefault().register(this);
    }

    /** A follow or unfollow made elsewhere (an account's home) shows on the account's row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFollowEvent(MediaFollowEvent event) {
        // Runs on the main thread, so it can touch the adapter directly.
        updateFollowState(event.getMediaId(), event.getIsSubscribe());
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void selectGroup(int position) {
        for (int i = 0; i < groups.size(); i++) {
            // Exactly one group is marked selected, the one tapped.
            groups.get(i).setSelect(i == position);
        }
        titleAdapter.notifyDataSetChanged();
        // position must be in range; handleGroupListByCode calls this only with a non-empty list.
        currentGroup = groups.get(position);
        handleRefresh(this);
    }

    public void loadMediaList() {
        // Before any group is chosen, refresh and load-more send nothing.
        if (currentGroup == null) {
            return;
        }
        MediaItemListParams params = new MediaItemListParams();
        params.setCode(currentGroup.getCode());
        params.setPageNum(pageNo);
        params.setPageSize(PAGE_SIZE);
        loadingPage = true;
        presenter.getMediaItemList(params);
    }

    public static void handleRefresh(SubscribeMoreActivity activity) {
        activity.pageNo = 1;
        activity.loadMediaList();
    }

    public static void handleLoadMore(SubscribeMoreActivity activity) {
        // Raised before the request; handleError lowers it again if the page fails.
        activity.pageNo++;
        activity.loadMediaList();
    }

    /** The follow button of row n: sign in first, then follow or unfollow the account. */
    public static void handleItemViewClick(SubscribeMoreActivity activity, BaseRecyclerAdapter adapter, View view, int n) {
        // A signed-out tap opens login instead of following.
        if (!UserCache.getInstance().isLogin()) {
            ARouterUtils.startLogin(activity, null);
            return;
        }
        // Reads the row from the activity's adapter by index n.
        SubscribeBean bean = activity.adapter.getData().get(n);
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(bean.getId());
        // 1 means followed, so a tap unfollows; any other value follows.
        if (bean.getIsSubscribe() == 1) {
            activity.presenter.delSubscribe(params);
        } else {
            activity.presenter.addSubscribe(params);
        }
    }

    @Override
    public void handleGroupListByCode(MediaGroupListResult result) {
        // The old groups are dropped even when the new list is null.
        groups.clear();
        if (result.getList() != null) {
            groups.addAll(result.getList());
        }
        // No groups: the left column is emptied and the empty view shows no data.
        if (groups.isEmpty()) {
            titleAdapter.notifyDataSetChanged();
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }
        selectGroup(0);
    }

    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult result) {
        loadingPage = false;
        // A null list counts as empty.
        List<SubscribeBean> list = result.getList() != null ? result.getList() : new ArrayList<>();
        adapter.replaceData(list, pageNo == 1);
        recyclerView.refreshComplete(PAGE_SIZE);
        // Fewer rows than PAGE_SIZE means no further page.
        recyclerView.setNoMore(list.size() < PAGE_SIZE);
        // Only an empty first page shows no data; an empty later page keeps the rows.
        if (pageNo == 1 && list.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse result, FollowMediaParams params) {
        updateFollowState(params.getMediaId(), 1);
    }

    @Override
    public void handleDelSubscribe(CommonResponse result, FollowMediaParams params) {
        updateFollowState(params.getMediaId(), 0);
    }

    public void updateFollowState(String mediaId, int isSubscribe) {
        List<SubscribeBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Every row with that id is updated. An id not in the list changes nothing.
            if (TextUtils.equals(data.get(i).getId(), mediaId)) {
                data.get(i).setIsSubscribe(isSubscribe);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        recyclerView.refreshComplete(PAGE_SIZE);
        // Undoes load-more's increment. Example: page 3 fails, pageNo goes back to 2, and the next
        // load-more asks for 3 again.
        if (loadingPage && pageNo > 1) {
            pageNo--;
        }
        loadingPage = false;
        // Toasts only when asked to show and a message is present.
        if (show && !TextUtils.isEmpty(errorMessage)) {
            HToast.show(errorMessage);
        }
        // The error view shows only with no rows, so rows stay visible when a load-more fails.
        if (adapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(SubscribeMoreWrapper.Presenter presenter) {
        this.presenter = (SubscribeMorePresenter) presenter;
    }
}
