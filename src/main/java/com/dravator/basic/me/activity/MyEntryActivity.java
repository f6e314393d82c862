/*
 * Shows the user's entries as a paged pull-to-refresh list, where tapping an entry opens its URL
 * in a web page. initData builds the list and then asks the presenter for the first page; refresh
 * and load-more send the same request with a different page number. Results come back through
 * handleEntryListResult or handleError, which update the adapter, the footer state and the empty
 * layout. pageNum and pageSize come from BaseActivity, and pageNum changes only when a successful
 * response arrives.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.NightMode;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsEntryListAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.logic.news.RequestEntryListLogic;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.user.EntryListPresenter;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;
import com.dravator.basic.me.R;
import com.dravator.sdk.statistics.StatisticsSdk;

@Route(path = "/me/MyEntryActivity")
public class MyEntryActivity extends BaseActivity<EntryListPresenter> implements EntryListWrapper.View {


    private LRecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView titleTv;
    private TextView rightTv;
    private ImageButton leftBtn;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private NewsEntryListAdapter mAdapter;
    /**
     * One params object is reused; each request overwrites its page number and size.
     */
    private CloudEntryListParams params;
    private EmptyLayout emptyView;
    private View mLeftBtn;


    private void bindView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        leftBtn = view.findViewById(R.id.left_btn);
        titleTv = view.findViewById(R.id.title_tv);
        rightTv = view.findViewById(R.id.right_tv);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        mLeftBtn = view.findViewById(R.id.left_btn);
        // The back button is the only click handled; onViewClicked finishes the screen for it.
        mLeftBtn.setOnClickListener(new ViewClickListener(23, this));
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_collect;
    }

    private void initRecycleView() {
        boolean night = NightMode.getInstance().getNightMode();
        // The divider colour follows night mode so the lines match the list background.
        int color = night ? activity.getResources().getColor(com.dravator.basic.core.R.color.color_313136) :
                activity.getResources().getColor(com.dravator.basic.core.R.color.theme_small_bg_color);
        DividerDecoration.Builder builder = new DividerDecoration.Builder(Utils.getAppContext());
        builder.setHeight(com.dravator.basic.core.R.dimen.lrecyclerview_divider_height);
        builder.setPadding(com.dravator.basic.core.R.dimen.lrecyclerview_divider_padding);
        builder.setColor(color);
        recyclerView.addItemDecoration(builder.build());
        //设置下拉刷新样式
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        //加载进度条样式
        recyclerView.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.common.R.string.list_footer_loading),
                getString(com.dravator.basic.common.R.string.list_footer_end),
                getString(com.dravator.basic.common.R.string.list_footer_network_error));
        // The adapter is created only once, so an existing one and its rows are kept if this runs
        // again.
        if (mAdapter == null) {
            mAdapter = new NewsEntryListAdapter(this);
        }

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        // A listener of one type handles load-more, refresh and item clicks; each reaches the
        // static onList methods below.
        recyclerView.setOnLoadMoreListener(new MyEntryListener(this));
        recyclerView.setOnRefreshListener(new MyEntryListener(this));
        mAdapter.onItemClickListener = new MyEntryListener(this);
    }

    private void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("我的报名");
        leftBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

        bindView(rootView);
        // 注入一下
        ARouter.getInstance().inject(this);

        initToolbar();
        initRecycleView();
        // The presenter is created here only if the base class did not already supply one.
        if (presenter == null) {
            presenter = new EntryListPresenter(context, this);
        }

        // The loading state shows until the first result or error replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The first request uses the starting pageNum from the base class.
        requestComments(pageNum);
    }

    public static void forwardViewClick(MyEntryActivity instance, View source) {
        instance.dispatchViewClick( source);
    }

    private void dispatchViewClick(View source) {
        onViewClicked(source);
    }

    public static void onListLoadMore(MyEntryActivity instance) {
        instance.dispatchLoadMore();
    }

    private void dispatchLoadMore() {
        onLoadMore();
    }
    public static void onListRefresh(MyEntryActivity instance) {
        instance.dispatchRefresh();
    }

    private void dispatchRefresh() {
        onRefresh();
    }
    public static void onListItemClick(MyEntryActivity instance, int position, Object obj, View view) {
        instance.dispatchItemClick( position,  obj,  view);
    }

    /**
     * Items are assumed to be CloudEntryDetailResult; another type fails the cast.
     */
    private void dispatchItemClick(int position, Object obj, View view) {
        CloudEntryDetailResult model = (CloudEntryDetailResult) obj;
        ARouterUtils.openWebUrl(context,model.getUrl());
    }

    /**
     * Because pageNum moves only on success, a failed load-more asks for the same page again next
     * time.
     */
    private void onLoadMore() {
        requestComments(pageNum + 1);
    }

    private void onRefresh() {
        // Requests page 1; pageNum moves only when a successful response arrives.
        requestComments(1);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        }
    }

    private void requestComments(int pageNumber) {
        if (params == null) {
            params = new CloudEntryListParams();
        }
        params.setPageNum(pageNumber);
        params.setPageSize(pageSize);
        presenter.sendRequest(params, RequestEntryListLogic.class);
    }

    @Override
    public void handleEntryListResult(CloudEntryListResult data) {
        // Only status 200 is processed; any other status leaves the list and indicators as they
        // are.
        if (data.status == 200) {
            pageNum = data.getPageNum();
            // The second argument flags whether this response is the first page.
            mAdapter.replaceData(data.getList(), pageNum == 1);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, data.getPages());
            // Loading stops at the last page; for example, with pages 3 and pageNum 3, no further
            // load-more requests are made.
            recyclerView.setNoMore(pageNum >= data.getPages());
            // The empty layout is hidden first and then switched to the no-data view if the list
            // ended up empty.
            if (mAdapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    @Override
    public void handleError(boolean canRetry, String method, int code, String message) {
        // The refresh or load-more indicator is stopped on any error so the list does not stay
        // spinning.
        recyclerView.refreshComplete(pageSize);
        // The network error page appears only when nothing is listed, so rows already loaded stay
        // visible after a failed page load.
        if (mAdapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        HToast.show(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page statistics: resume reports entering this page and pause reports leaving it, under
        // the same page name.
        StatisticsSdk.getInstance().enterPageOrAppEvent("我的报名",
                false);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsSdk.getInstance().enterPageOrAppEvent("我的报名",
                true);
    }

    @Override
    public void setPresenter(EntryListWrapper.Presenter presenter) {
        // The presenter must be an EntryListPresenter, or the cast throws.
        this.presenter = (EntryListPresenter) presenter;
    }
}
