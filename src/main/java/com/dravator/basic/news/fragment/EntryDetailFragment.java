/*
 * Shows an entry detail page in a WebView, driven by the fragment arguments contentId,
 * contentType, code_flag and contentUrl. A passed URL is loaded at once; either way the entry
 * detail and a timestamp are requested through the presenter. When the detail arrives it is stored
 * in entryBean and hides the empty layout. It loads the entry's own URL only when none was passed,
 * and it sets whether the share button shows. The stored entry then feeds sharing, page-start and
 * page-end statistics and the page info bean, while WebView callbacks drive the progress bar and a
 * full-screen custom view container.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.utils.ThemeUtils;
import com.dravator.basic.core.utils.UarStatisticsUtils;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.constants.Constants;
import com.dravator.basic.dao.logic.news.RequestEntryDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.news.EntryDetailPresenter;
import com.dravator.basic.dao.utils.DataConversionUtil;
import com.dravator.basic.dao.wrapper.news.EntryDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

/**
 * Description:报名投票
 */
@Route(path = "/news/EntryDetailFragment")
public class EntryDetailFragment extends BaseWebViewFragment implements EntryDetailWrapper.View {

    public EntryDetailFragment() {
    }

    private ProgressBar progressBar;
    private FrameLayout mLayout;
    private EmptyLayout emptyView;
    private String contentId, webUrl;
    private int contentType;
    private EntryDetailWrapper.Presenter presenter;
    private ImageButton leftBtn, rightBtn;
    private EntryDetailResult entryBean;
    private int flag;
    private View mLeftBtn, mRightBtn;
    private boolean isAddUrl;

    /**
     * leftBtn/mLeftBtn and rightBtn/mRightBtn are looked up by the same ids, so each pair holds
     * the same view; both clicks are routed to onViewClicked.
     */
    private void bindView(View v) {
        leftBtn = v.findViewById(R.id.left_btn);
        rightBtn = v.findViewById(R.id.right_btn);
        emptyView = v.findViewById(R.id.empty_view);
        progressBar = v.findViewById(R.id.progress_bar);
        mLayout = v.findViewById(R.id.fl_video);
        mLeftBtn = v.findViewById(R.id.left_btn);
        mRightBtn = v.findViewById(R.id.right_btn);
        mLeftBtn.setOnClickListener(view -> onViewClicked(view));
        mRightBtn.setOnClickListener(view -> onViewClicked(view));
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Views must be bound and webView assigned before initData runs, because initData uses
        // emptyView and webView.
        bindView(rootView);
        ARouter.getInstance().inject(this);
        webView = rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(0); // 设置背景色
        // Alpha 0 on the 0–255 scale makes the background drawable fully transparent as well.
        webView.getBackground().setAlpha(0);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        progressBar.setProgressDrawable(ThemeUtils.getProgressDrawable(requireContext()));
        initData();

    }

    /**
     * Back walks the WebView history first and finishes the activity only when there is no page to
     * return to. Share builds its info from entryBean, which is null until a detail result has
     * arrived.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(entryBean);
            ShareUtil.getInstance().showShareDialog(getActivity(), shareInfo, false, true);
        }
    }


    /**
     * getArguments() must not be null here. With no URL the loading state stays up until the
     * detail response. isAddUrl records that a URL is already loaded, so handleEntryDetailResult
     * does not load a second one.
     */
    public void initData() {
        contentId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        flag = getArguments().getInt("code_flag");
        webUrl = getArguments().getString("contentUrl");
        if (TextUtils.isEmpty(webUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrlWithUserAgent(webUrl);
            isAddUrl = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // Tapping the empty layout retries the detail and timestamp requests.
        emptyView.setOnLayoutClickListener(view -> getEntryDetail());
        getEntryDetail();
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Example: 60 shows the bar at 60; 100 or more hides it.
        progressBar.setProgress(newProgress);
        if (newProgress >= 100)
            progressBar.setVisibility(View.INVISIBLE);
        else
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCustomView(View view) {
        // The custom view goes into the fl_video container and the WebView is hidden;
        // hideCustomView reverses both steps.
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);

    }

    /**
     * 隐藏视频的View
     */
    @Override
    public void hideCustomView(View view) {
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    private void getEntryDetail() {
        // The presenter is created lazily, so retries from the empty layout reuse it.
        if (presenter == null) {
            presenter = new EntryDetailPresenter(getContext(), this);
        }
        EntryDetailParams entryDetailParams = new EntryDetailParams();
        entryDetailParams.setEntryId(contentId);
        // Both requests are sent on every call, including retries.
        presenter.requestEntryDetail(entryDetailParams);
        presenter.requestEntryTimeStamp();
    }

    @Override
    public void setPresenter(EntryDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleEntryDetailResult(EntryDetailResult result) {
        entryBean = result;
        // The page-exit report runs before the null check, so with a null result it gets a page
        // info bean with no fields filled.
        if (flag == 0) {
            UarStatisticsUtils.reportPageExit(pageInfoBean());
        }
        // A null result shows the network error state and leaves the share button as it was.
        if (entryBean == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }

        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        if (!isAddUrl) {
            // no URL was passed in, so load the entry's own URL
            webView.loadUrlWithUserAgent(result.getUrl());
        }
        // Only a value of exactly 1 shows the share button; any other value hides it.
        if (entryBean.getIsShare() == 1) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public void handleError(boolean showError, String url, int errorType, String msg) {
        // Only errors tagged with RequestEntryDetailLogic's class name update the empty layout;
        // the url argument must not be null. Errors from other requests are ignored.
        if (url.equals(RequestEntryDetailLogic.class.getName())) {
            emptyView.showState(9, msg);
        }
    }

    @Override
    public void handleEntryTimeStamp(TimeStampResult result) {

    }

    private PageInfoBean pageInfoBean() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        // Without an entry, an empty bean is returned.
        if (entryBean != null) {
            pageInfoBean.pageNumber = contentType;
            pageInfoBean.sourceId = entryBean.getId();
            pageInfoBean.pageExtra = entryBean.getPublishTime();
            pageInfoBean.pageTitle = entryBean.getUrl();
            pageInfoBean.pageType = entryBean.getTitle();
            pageInfoBean.enterTime = Constants.defaultValue;
        }
        return pageInfoBean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-start is recorded only once the detail has loaded, so a resume before the response
        // records nothing.
        if (entryBean != null)
            AppStatisticUtils.getInstance().pageStart(DataConversionUtil.buildEntryParams(entryBean));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Duration is reported even when no entry loaded. enterTime is inherited, and pageEnd is
        // sent only with an entry.
        UarStatisticsUtils.reportPageDuration(pageInfoBean(), enterTime);
        if (entryBean != null)
            AppStatisticUtils.getInstance().pageEnd(enterTime, DataConversionUtil.buildEntryParams(entryBean));

        if (presenter != null) {
            // The presenter is released and cleared so it cannot call back into this destroyed
            // fragment.
            presenter.destroy();
            presenter = null;
        }
    }
}
