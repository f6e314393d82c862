/*
 * Hosts LabelNewsFragment directly in android.R.id.content, passing it the activity's extras. The
 * fragment reads the label rid from "KEY_NEWS_LABEL", asks NewsFragmentPresenter for the label's
 * news and gets the answer back through handleNewsListResult or handleError. Every result marks
 * the list as having no more data, and pull-to-refresh repeats the same request.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The news of one label (a web page's finished-task link opens it with the label's rid under
 * "KEY_NEWS_LABEL"): the labelled news as a list.
 */
@Route(path = "/main/LabelNewsActivity")
public class LabelNewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment, and
        // adding again would stack a second one.
        if (savedInstanceState == null) {
            LabelNewsFragment fragment = new LabelNewsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /** The label's news, loaded through the news presenter's label request. */
    public static class LabelNewsFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding>
            implements NewsFragmentWrapper.View {
        public NewsFragmentPresenter presenter;

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            super.initData(savedInstanceState);
            presenter = new NewsFragmentPresenter(context, this, this);
            showLoading();
            requestLabelNews();
        }

        private void requestLabelNews() {
            LabelNewsParams params = new LabelNewsParams();
            // Without extras the rid is null and the request is still sent.
            params.setLabelRid(getArguments() == null ? null : getArguments().getString("KEY_NEWS_LABEL"));
            presenter.loadLabelNews(params);
        }

        @Override
        public void handleNewsListResult(NewsContentResult result) {
            hideEmptyLayout();
            // Called with true on every result; this fragment sends no request for a next page.
            noMoreData(true);
            handleNewsList(result.getList());
            // handleNewsList runs first even for a null or empty list; only then is the no-content
            // state shown.
            if (result.getList() == null || result.getList().isEmpty()) {
                showNoContent();
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            requestLabelNews();
        }

        @Override
        public BaseQuickAdapter getRecyclerAdapter() {
            return new NewsListAdapter(context);
        }

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
            // Any error shows the list's error state, whatever the message or showType.
            showListError();
        }
    }
}
