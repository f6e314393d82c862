/*
 * Shows a newspaper edition in an X5 web view, with a header offering back, switch-edition and
 * share actions. The edition to show comes from the "lastPeriodBean" argument; if it is absent,
 * the presenter loads the latest period list and handlePaperLastPeriod shows its first entry.
 * updateUI loads the edition URL and sets isFirstPage, so that when that page finishes loading its
 * web history is cleared. The static lastPeriodBean and isSelected fields are shared with other
 * screens: when isSelected is found true on resume, the current lastPeriodBean is reloaded.
 * Text-to-speech and the shared audio player are paused on pause, and the speech service is torn
 * down when the view is destroyed.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.service.TtsService;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.main.ReadNewsPaperPresenter;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.SelectedNewsPaperActivity;

import java.util.ArrayList;

@Route(path = "/main/paperFragment")
public class ReadNewsFragment extends BaseWebViewFragment implements ReadNewsPaperWrapper.View {
    /**
     * Static, so the edition currently shown is visible to other classes, and onResume reloads
     * whatever it holds.
     */
    public static LastPeriodBean lastPeriodBean;
    /**
     * Checked and reset in onResume to trigger a reload of lastPeriodBean.
     */
    public static boolean isSelected;
    private ReadNewsPaperWrapper.Presenter presenter;
    //新闻报纸头部布局
    private RelativeLayout rlHead;
    //新闻报纸头部返回按钮
    private ImageView ivBack;
    //新闻报纸头部报纸版名称
    private TextView tvName;
    //新闻报纸头部封面图片
    private ImageView ivReadPic;
    //新闻报纸头部切换按钮，电子版阅读点击切换按钮可跳转电子版选择列表
    private LinearLayout llChange;
    //新闻报纸头部分享按钮
    private ImageView ivShare;
    private LRecyclerView rec_read;
    /**
     * The page title reported by the web view; the share action prefers it over the edition name.
     */
    private String htmlTitle;

    private boolean showLeftBack = false;
    private boolean openList = false;
    private EmptyLayout emptyView;
    /**
     * Filled by handlePaperLastPeriod and passed to the edition picker; the switch button does
     * nothing while it is empty.
     */
    private ArrayList<LastPeriodBean> papers = new ArrayList<>();

    private TtsService ttsService;
    /**
     * True from updateUI until the next page finishes loading, so that only the first finished
     * load clears history.
     */
    private boolean isFirstPage;

    @Override
    public int getContentView() {
        return R.layout.fragment_read_news;
    }

    public TtsService getTtsService() {
        // Looked up lazily through ARouter; every caller checks the result for null before using
        // it.
        if (null == ttsService) {
            ttsService = ARouter.getInstance().navigation(TtsService.class);
        }
        return ttsService;
    }

    private void bindView(View view){
        rlHead = view.findViewById(R.id.rl_head);
        ivBack = view.findViewById(R.id.iv_back);
        tvName = view.findViewById(R.id.tv_name);
        ivReadPic = view.findViewById(R.id.iv_read_pic);
        llChange = view.findViewById(R.id.ll_change);
        ivShare = view.findViewById(R.id.iv_share);
        rec_read = view.findViewById(R.id.rec_read);
        emptyView = view.findViewById(R.id.empty_view);

        // The same three views are kept again as plain View fields, and all three clicks are sent
        // to onViewClicked.
        mIvBack = view.findViewById(R.id.iv_back);
        mLlChange = view.findViewById(R.id.ll_change);
        mIvShare = view.findViewById(R.id.iv_share);

        mIvBack.setOnClickListener(v -> onViewClicked(v));
        mLlChange.setOnClickListener(v -> onViewClicked(v));
        mIvShare.setOnClickListener(v -> onViewClicked(v));

    }

    private View mIvBack;
    private View mLlChange;
    private View mIvShare;

    /**
     * Needs getArguments() to be non-null and must run after bindView, since it writes to
     * emptyView, ivBack and rlHead.
     */
    private void initData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ARouter.getInstance().inject(this);
        lastPeriodBean = getArguments().getParcelable("lastPeriodBean");
        if (null == presenter) {
            presenter = new ReadNewsPaperPresenter(getContext(), this);
        }
        if (lastPeriodBean != null) {
            updateUI(lastPeriodBean);
        } else {
            // Without a passed edition, the latest list is requested; handlePaperLastPeriod or
            // handleError picks up from there.
            presenter.loadLastPaperPeriod();
        }

        showLeftBack = getArguments().getBoolean("SHOW_LEFT_BACK", false);
        openList = getArguments().getBoolean("openList", false);
        if (showLeftBack) {
            ivBack.setVisibility(View.VISIBLE);
        }else {
            // Without a back button, the header grows by the status bar height and is padded by
            // the same amount, so its 49dp content sits below the bar.
            int statusBarHeight = DisplayUtil.getStatusBarHeight(activity);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHead.getLayoutParams();
            layoutParams.height = statusBarHeight + DisplayUtil.dp2px(49);
            rlHead.setLayoutParams(layoutParams);
            rlHead.setPadding(0, statusBarHeight, 0, 0);
        }
        // Tapping the empty or error layout retries in the same way as the initial load.
        emptyView.setOnLayoutClickListener(v -> {
            if (lastPeriodBean != null) {
                updateUI(lastPeriodBean);
            } else {
                presenter.loadLastPaperPeriod();
            }
        });
        initFontSize();
    }

    @Override
    public void onProgressChanged(int progress) {

    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.ll_change) {
            if (papers.size() > 0) {
                SelectedNewsPaperActivity.startPaperActivity(activity, papers, 1);
            }
        } else if (id == R.id.iv_share) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(webView.getUrl());
            // Uses the page title when one has been received, otherwise the edition name;
            // lastPeriodBean must be set here.
            shareInfo.setShareTitle(TextUtils.isEmpty(htmlTitle)?lastPeriodBean.getName():htmlTitle);
            shareInfo.setShareSummary(null);
            shareInfo.setId(lastPeriodBean.getId());
            shareInfo.hideReport = true;
            ShareUtil.getInstance().showPzhShareDialog(getActivity(), shareInfo, false,true);
        }

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // The existing comment says why history is cleared here.
        if (isFirstPage) {//清除子页面的历史连接，避免返回时，回退到上一页
            view.clearHistory();
        }
        isFirstPage = false;

        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

        // Font size is reapplied after each page load only when ConfigUtils.isNotHonorDevice()
        // returns false.
        if(!ConfigUtils.isNotHonorDevice()) {
            initFontSize();
        }
    }

    public void updateUI(LastPeriodBean lastPeriodBean) {
        tvName.setText(lastPeriodBean.getName());
        isFirstPage = true;
        webView.loadUrlWithUserAgent(lastPeriodBean.getUrl());
        ivShare.setVisibility(View.VISIBLE);
    }

    private void setThemeColorByNormal() {
        int color;
        int themeColorCode = AppThemeInstance.getInstance().getThemeColorCode();
        // Theme code 0 gives the blue header; any other code gives red.
        if (themeColorCode == 0) {
            color = activity.getColor(R.color.color_theme_blue);
        } else {
            color = activity.getColor(R.color.color_theme_red);
        }
        rlHead.setBackgroundColor(color);

    }

    @Override
    public void handleError(boolean isFinish, String msg, int commandCode, String flowId) {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handlePaperLastPeriod(PaperLastPeriodResult data) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Entries are appended to papers on every call, before the empty check.
        if (data.getList() != null) {
            papers.addAll(data.getList());
        }
        if (data.getList() == null || data.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            return;
        }
        ivReadPic.setVisibility(View.VISIBLE);
        // The first entry becomes the shown edition; with openList set, the picker opens at once
        // with the full list.
        lastPeriodBean = data.getList().get(0);
        updateUI(lastPeriodBean);
        if (openList) {
            SelectedNewsPaperActivity.startPaperActivity(activity, papers);
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        bindView(rootView);
        // webView must be assigned before initData, because updateUI may load a URL straight away.
        webView = (X5WebView) rootView.findViewById(R.id.webView);

        initData();
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so htmlTitle keeps the last non-empty one.
                if (!TextUtils.isEmpty(title)){
                    htmlTitle = title;
                }
            }
        });

    }

    @Override
    public boolean onBackPressed() {
        // Speech is paused only when the base class handled the back press.
        if (super.onBackPressed()) {
            if (getTtsService() != null) {
                getTtsService().pauseSpeaking();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getTtsService() != null) {
            getTtsService().destroyTts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSelected) {//切换电子版返回到此页刷新界面
            isSelected = false;
            updateUI(lastPeriodBean);
            // History is cleared again 500ms after the reload, so going back does not return to
            // the previously viewed edition.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.clearHistory();
                }
            }, 500);
        }
    }

    @Override
    public void setPresenter(ReadNewsPaperWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        XYVideoManager instance = XYVideoManager.instance();

        // The audio player comes from the shared XYVideoManager and may be null when none exists.
        GSYVideoView audioPlayer = instance.getAudioPlayer();
        if (audioPlayer != null) {
            audioPlayer.onVideoPause();
        }
        if (getTtsService() != null) {
            getTtsService().pauseSpeaking();
        }
    }

}
