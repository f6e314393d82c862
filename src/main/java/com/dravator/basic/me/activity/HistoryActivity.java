/*
 * Shows the news reading history kept in the HistoryCache singleton as a list without
 * pull-to-refresh. Tapping a row opens that news item's detail page. The right toolbar button
 * empties the cache's history list and its id list, calls putHistory, clears the adapter and shows
 * the no-data state. Every click on the back button, the clear button or the empty view, whether
 * from a listener or from the static invoke methods, is dispatched by view id in onViewClicked.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.DividerUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.HistoryCache;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.HistoryListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity历史记录
 */
@Route(path = "/me/HistoryActivity")
public class HistoryActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    private ImageButton leftBtn;
    private ImageButton rightBtn;
    private TextView titleTv;
    private LRecyclerView recyclerView;
    private EmptyLayout emptyView;
    private HistoryListAdapter mAdapter;
    /**
     * These three fields look up the same ids as leftBtn, rightBtn and emptyView, and are used
     * only to attach click listeners.
     */
    private View mLeftBtn;
    private View mRightBtn;
    private View mEmptyView;

    @Override
    public int getContentView() {
        return R.layout.activity_history;
    }

    @Override
    public void initData() {
        bindView(rootView);
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_read_history));
        rightBtn.setVisibility(View.VISIBLE);
        // The clear icon follows the app theme: the blue variant when treadAsBlue is true,
        // otherwise the red one.
        if (AppThemeInstance.getInstance().treadAsBlue()) {
            rightBtn.setImageResource(R.drawable.vc_history_clear);
        } else {
            rightBtn.setImageResource(R.drawable.vc_history_clear_red);
        }
        DividerDecoration divider = DividerUtils.createDividerDecoration(this);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HistoryListAdapter(this);
        // The wrapper adapter is what LRecyclerView takes. The history adapter stays in mAdapter
        // so rows can be replaced or cleared directly.
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setNoMore(false);
        recyclerView.setPullRefreshEnabled(false);
        mAdapter.onItemClickListener = this;

        // The cache's entries are copied into a separate ArrayList. A later clear() on the cache's
        // own list therefore does not empty this one, which is why the clear button also calls
        // mAdapter.clearData.
        List<NewsItemBean> listNewsHistory = new ArrayList<>();
        if (HistoryCache.getInstance().getNewsHistory() != null) {
            listNewsHistory.addAll(HistoryCache.getInstance().getNewsHistory());
        }
        // An empty or missing history shows the no-data state and leaves the adapter untouched.
        if (listNewsHistory.isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mAdapter.replaceData(listNewsHistory, true);
        }
    }

    private void bindView(View view) {
        leftBtn = (ImageButton) view.findViewById(R.id.left_btn);
        rightBtn = (ImageButton) view.findViewById(R.id.right_btn);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        recyclerView = (LRecyclerView) view.findViewById(R.id.recycler_view);
        emptyView = (EmptyLayout) view.findViewById(R.id.empty_view);
        mLeftBtn = view.findViewById(R.id.left_btn);
        mRightBtn = view.findViewById(R.id.right_btn);
        mEmptyView = view.findViewById(R.id.empty_view);
        mLeftBtn.setOnClickListener(this::onLeftClick);
        mRightBtn.setOnClickListener(this::onRightClick);
        mEmptyView.setOnClickListener(this::onEmptyClick);
    }

    private void onLeftClick(View view) {
        onViewClicked(view);
    }

    private void onRightClick(View view) {
        onViewClicked(view);
    }

    private void onEmptyClick(View view) {
        onViewClicked(view);
    }

    @Override
    public void itemClick(int position, Object itemData, View view) {
        // Each row's data is cast to NewsItemBean, so the adapter must only hold news items.
        ARouterUtils.openNewsDetail(context, (NewsItemBean) itemData, null);
    }

    /**
     * Only the back and clear ids have branches, so a tap on the empty view does nothing here.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            HistoryCache historyCache = HistoryCache.getInstance();
            // The id list is only cleared together with a non-null history list. putHistory is
            // still called even when the history is null.
            if (historyCache.getNewsHistory() != null) {
                historyCache.getNewsHistory().clear();
                historyCache.getIds().clear();
            }
            HistoryCache.getInstance().putHistory(context);
            mAdapter.clearData();
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    /**
     * Opens this screen with an explicit Intent instead of the ARouter route.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    /** The entry points of HistoryClickListener. */
    public static void invokeLeftClick(HistoryActivity activity, View view) {
        activity.onViewClicked(view);
    }

    public static void invokeRightClick(HistoryActivity activity, View view) {
        activity.onViewClicked(view);
    }

    public static void invokeEmptyClick(HistoryActivity activity, View view) {
        activity.onViewClicked(view);
    }
}
