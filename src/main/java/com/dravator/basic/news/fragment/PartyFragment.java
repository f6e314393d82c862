/*
 * Shows recommended news in a paged list. initData and onRefresh both request the first page with
 * max_behot_time "0". onLoadMore passes the publish time of the last listed row as the cursor for
 * the next page. The presenter answers through handleNewsRecommResult, which replaces or appends
 * rows and decides whether more can be loaded; a second callback merges extra news properties into
 * the same adapter. The presenter must exist before any load, so initData creates it before the
 * first request, and setPresenter can replace it.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.news.PartyPresenter;
import com.dravator.basic.dao.wrapper.news.PartyWrapper;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.List;

/**
 * A "party" channel: the recommended news (PartyPresenter.loadRecommNews, first page "0", a next page the news
 * published before the last one listed); a row opens its news.
 */
@Route(path = "/new/PartyFragment")
public class PartyFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements PartyWrapper.View {
    public PartyPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        presenter = new PartyPresenter(context, this);
        loadFirstPage();
    }

    /**
     * The first load and pull-to-refresh both go through here, so a refresh always restarts from
     * "0".
     */
    private void loadFirstPage() {
        NewsRecommParams params = new NewsRecommParams();
        params.setMax_behot_time("0");
        presenter.loadRecommNews(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        List<?> listed = adapter.getData();
        NewsRecommParams params = new NewsRecommParams();
        // The cursor comes from the last row: if the rows end at publish time T, the request sends
        // max_behot_time T. An empty list falls back to "0", the same request as a first page. The
        // cast requires every listed row to be a NewsItemBean.
        params.setMax_behot_time(listed.isEmpty() ? "0" : ((NewsItemBean) listed.get(listed.size() - 1)).getPublishTime());
        presenter.loadRecommNews(params);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ARouterUtils.openNewsDetail(context, (NewsItemBean) adapter.getItem(position), null);
    }

    @Override
    public void handleNewsRecommResult(boolean isRefresh, List output) {
        finishRefreshLayout();
        if (isRefresh) {
            // On refresh the whole list is replaced by this page's output instead of being
            // appended to.
            adapter.setList(output);
        } else if (output != null) {
            adapter.addData(output);
        }
        // Fewer than 10 rows, or none, is read as the last page. For example, 7 rows turns
        // load-more off, while exactly 10 keeps it on.
        noMoreData(output == null || output.size() < 10);
        // The empty or content state is judged from everything listed, not just this page, so an
        // empty load-more page still leaves the earlier rows showing.
        if (adapter.getData().isEmpty()) {
            emptyLoad.showEmpty();
        } else {
            emptyLoad.showSuccess();
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult) {
        ((NewsListAdapter) adapter).mergeResult(newsPropertiesResult);
    }

    @Override
    public void setPresenter(PartyWrapper.Presenter presenter) {
        this.presenter = (PartyPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Every error, whatever its type or message, shows the list's error state.
        showListError();
    }
}
