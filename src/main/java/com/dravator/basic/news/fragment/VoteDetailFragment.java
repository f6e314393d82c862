/*
 * Loads a vote by the "contentId" argument, then shows the vote's URL in a web view with a loading
 * bar and room for full-screen custom views. initWidget binds the views, reads the id and calls
 * getVoteDetail. The presenter answers through handleVoteDetailResult, which either marks a
 * network error or hides the empty view and loads the URL. Tapping the empty view retries the same
 * request. The presenter is created lazily, reused across retries and destroyed with the fragment.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.ThemeUtils;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.news.VoteDetailPresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;
import com.dravator.basic.news.R;

/**
 * A vote's page (fragment_vote_detail), as EntryDetailFragment shows an entry: VoteDetailPresenter loads the vote
 * (its id is the route's contentId); the web view loads the vote's url; back steps through
 * the page's history, then closes.
 */
public class VoteDetailFragment extends BaseWebViewFragment implements VoteDetailWrapper.View {

    private ProgressBar progressBar;
    private FrameLayout mLayout;
    private EmptyLayout emptyView;
    private String contentId;
    private VoteDetailWrapper.Presenter presenter;

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageButton leftBtn = rootView.findViewById(R.id.left_btn);
        rootView.findViewById(R.id.right_btn).setVisibility(View.GONE);
        emptyView = rootView.findViewById(R.id.empty_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        mLayout = rootView.findViewById(R.id.fl_video);
        webView = rootView.findViewById(R.id.webView);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(view -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        });
        progressBar.setProgressDrawable(ThemeUtils.getProgressDrawable(requireContext()));
        // getArguments must be non-null here. The id read here is what the first request and every
        // retry send.
        contentId = getArguments().getString("contentId");
        // The loading state stays shown until a result or an error arrives.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(view -> getVoteDetail());
        getVoteDetail();
    }

    private void getVoteDetail() {
        // The presenter is created only once, so retries from the empty view reuse it;
        // setPresenter may also supply it beforehand.
        if (presenter == null) {
            presenter = new VoteDetailPresenter(getContext(), this);
        }
        VoteDetailParams params = new VoteDetailParams();
        params.setVoteId(contentId);
        presenter.loadVoteDetail(params);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar tracks progress and hides once progress reaches 100. For example, 60 shows it at
        // 60 and 100 makes it invisible.
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // Finishing the page hides the bar even if progress never reported 100.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCustomView(View view) {
        // Full-screen content goes into the frame layout while the web view is hidden;
        // hideCustomView reverses both steps.
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideCustomView(View view) {
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(VoteDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleVoteDetailResult(VoteDetailResult result) {
        // A null result is treated as a network error, and no page is loaded.
        if (result == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        webView.loadUrlWithUserAgent(result.getUrl());
    }

    @Override
    public void handleVoteTimeStamp(TimeStampResult timeStampResult) {
    }

    @Override
    public void handleError(boolean showError, String url, int errorType, String msg) {
        // Only errors from the vote detail request change the empty view. The url argument is
        // compared with that logic class's name, and errors from any other request are ignored.
        if (RequestVoteDetailLogic.class.getName().equals(url)) {
            emptyView.showState(9, msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying and clearing the presenter ends its work together with the fragment.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
