/*
 * Shows the signed-in user's answers as a paged list on top of BaseRecyclerViewFragment. The first
 * page comes from presenter.requestAnswerList. Later pages come from an AnswerParams request with
 * the cached user id, the current pageNum and a page size of 10. The presenter then calls back
 * into handleRefreshList or handleLoadMoreList, or into handleError on failure. Clicks on a row's
 * views go to a CallbackDispatcher built with 2 and this fragment.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.subscribe.VAnswerListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.presenter.subscribe.AnswerPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AnswerWrapper;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.basic.me.adapter.AnswerAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.ArrayList;

/** The user's answers, paged; voice answers show their player instead of a text. */
@Route(path = "/me/activity/AnswerFragment")
public class AnswerFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements AnswerWrapper.View {
    /**
     * Created in initData only if still null, so a presenter handed in earlier through
     * setPresenter is kept.
     */
    public AnswerPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        AnswerAdapter answerAdapter = new AnswerAdapter(context);
        answerAdapter.onItemViewClickListener = new CallbackDispatcher(2, this);
        return answerAdapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        if (presenter == null) {
            presenter = new AnswerPresenter(context, this);
        }
        presenter.requestAnswerList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.requestAnswerList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.sendRequest(new AnswerParams(UserCache.getInstance().getUserId(), pageNum, 10), VAnswerListByUserLogic.class);
    }

    @Override
    public void onClickEmptyLayout() {
        onAnswerViewClick(this, null);
    }

    /** The empty view's retry. */
    public static void onAnswerViewClick(AnswerFragment fragment, View view) {
        // The list's refresh is started and the first page is requested again, the same request
        // initData makes.
        fragment.runRefresh();
        fragment.presenter.requestAnswerList();
    }

    /** A voice answer's player: the row is marked as heard. */
    public static void onLoadDataItemClick(AnswerFragment fragment, BaseRecyclerAdapter adapter, View view, int position) {
        // Only a row that is currently laid out has a holder; for a row off screen this returns
        // null and nothing changes, and no data item is updated here.
        RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.findViewById(com.dravator.basic.me.R.id.readState_iv).setVisibility(View.GONE);
        }
    }

    @Override
    public void handleRefreshList(ArrayList list) {
        finishRefreshLayout();
        adapter.setList(list);
        // A page shorter than 10 ends paging; for example, 7 rows stop load-more, while exactly 10
        // allow another request that may come back empty.
        noMoreData(list == null || list.size() < 10);
        if (list == null || list.isEmpty()) {
            emptyLoad.showEmpty();
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList list) {
        finishRefreshLayout();
        // A null page adds nothing but still ends paging through the check below.
        if (list != null) {
            adapter.addData(list);
        }
        noMoreData(list == null || list.size() < 10);
    }

    @Override
    public void setPresenter(AnswerWrapper.Presenter presenter) {
        this.presenter = (AnswerPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        showListError();
    }
}
