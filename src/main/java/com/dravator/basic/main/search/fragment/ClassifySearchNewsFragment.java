/*
 * Runs one tab of news search results for a keyword and a content-type string taken from its
 * arguments. initData, onRefresh and onLoadMore each build a ClassifySearchNewsParam from those
 * two values, the base class's pageNum and pageSize, and the theme color, then send it through the
 * presenter. Results return through handleChannelAllContentsResult, which passes the no-more-data
 * flag and the list to the base class. The presenter is created on the first initData unless one
 * was already set, and onDestroy destroys and nulls it.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifySearchNewsFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> implements SearchNewsFragmentWrapper.View {

    public SearchNewsFragmentWrapper.Presenter presenter;


    /**
     * 搜索用关键字
     */
    public String searchKey;
    /**
     * 选中新闻类型
     */
    public String contentType;

    public ClassifySearchNewsFragment() {
        new ArrayList<>();
    }

    /**
     * Creates an instance with the given search key and content type.
     */
    public static ClassifySearchNewsFragment newInstance(String searchKey, String contentType) {
        // For example, ("tax", "4,14") stores search_key "tax" and contentType "4,14"; initData
        // reads the same keys back and passes them to ClassifySearchNewsParam with contentType
        // first.
        ClassifySearchNewsFragment fragment = new ClassifySearchNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", searchKey);
        bundle.putString("contentType", contentType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(Bundle extras) {
        super.initData(extras);
        // Keeps a presenter already supplied through setPresenter; once onDestroy has nulled it, a
        // later initData creates a fresh one.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        // The presenter is built before this check, so it exists even when no arguments were
        // given.
        if (getArguments() == null) {
            return;
        }
        searchKey = getArguments().getString("search_key");
        contentType = getArguments().getString("contentType");
        showLoading();
        ClassifySearchNewsParam searchNewsParam = new ClassifySearchNewsParam(contentType, searchKey);
        searchNewsParam.setPageNum(pageNum);
        searchNewsParam.setPageSize(pageSize);
        searchNewsParam.setColor(AppThemeInstance.getInstance().getThemeColor());
        presenter.classifySearchNews(searchNewsParam);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean flag, String caller, int result, String errorMsg) {
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(caller)) {
            throw null;
        }
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // super runs before the request is built, so the request carries pageNum as the base class
        // leaves it.
        super.onRefresh(refreshLayout);
        ClassifySearchNewsParam searchNewsParam = new ClassifySearchNewsParam(contentType, searchKey);
        searchNewsParam.setPageNum(pageNum);
        searchNewsParam.setPageSize(pageSize);
        searchNewsParam.setColor(AppThemeInstance.getInstance().getThemeColor());
        presenter.classifySearchNews(searchNewsParam);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Same order as onRefresh: the base call happens before pageNum is read.
        super.onLoadMore(refreshLayout);
        ClassifySearchNewsParam searchNewsParam = new ClassifySearchNewsParam(contentType, searchKey);
        searchNewsParam.setPageNum(pageNum);
        searchNewsParam.setPageSize(pageSize);
        searchNewsParam.setColor(AppThemeInstance.getInstance().getThemeColor());
        presenter.classifySearchNews(searchNewsParam);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(context);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent event) {
        // Only events tagged with this instance's hashCode as a decimal string match, e.g.
        // hashCode 12345 matches "12345".
        if (event != null && String.valueOf(hashCode()).equals(event.getPageIdentityHashCode())) {
            throw null;
        }
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        // Replaces the presenter; initData then keeps this one instead of creating its own.
        this.presenter = presenter;
    }
}
