/*
 * Hosts a web page from the WebBean under "web_bean" on top of the base web view fragment, and
 * adds a progress bar, an empty/error layout and a floating back button around it. onViewCreated
 * reads the arguments before calling the base, takes the share title and back-button setting from
 * the URL, then loads the page. The progress bar shows from loadUrl until the page finishes or the
 * page reports its refresh done. The fragment is registered on EventBus from onCreate to onDestroy
 * so a RefreshEvent reloads it. The static current field points to the last fragment that reached
 * onResumeLoaded.
 */
package com.dravator.basic.main.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.main.R;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Web page of a WebBean ("web_bean"): loads its URL once the view exists, shows a progress bar
 * until the page finishes and a floating back button ("SHOW_LEFT_BACK") while it has history.
 */
@Route(path = "/main/UrlFragment")
public class UrlFragment extends BaseWebViewFragment {
    /** The page shown last, which the page's refresh-complete call reaches. */
    private static UrlFragment current;

    public WebBean webBean;
    public RelativeLayout pageContainer;
    public ProgressBar progressBar;
    public EmptyLayout emptyLayout;
    public ImageView bottomBack;
    /**
     * True when the bundle lacks SHOW_LEFT_BACK, but it stays false when the fragment has no
     * arguments at all, since initBundle then sets nothing.
     */
    public boolean showFloatBack;
    /** Share title the main shell appends to tab links as the "hgWebShareTitle" parameter. */
    public String hgWebShareTitle;
    /** Share settings the page sent for its share button; null while it sent none. */
    public ShareInfo updateShareInfo;
    /** A share to WeChat that went through is reported back to the page. */
    public final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only the two WeChat targets are reported back; results on other platforms are
            // ignored.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                // Calls a function the page itself defines; the null callback means no result is
                // read back.
                webView.evaluateJavascript("javascript:shareSuccessCallback()", null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Run after each page finish when set; null until setOnLoadFinished is called.
     */
    private Function0<Unit> onLoadFinished;

    public static UrlFragment newInstance(WebBean webBean) {
        // The one-argument form always shows the floating back button.
        return newInstance(webBean, true);
    }

    public static UrlFragment newInstance(WebBean webBean, boolean showLeftBack) {
        // ARouter resolves the route to a new fragment and stores both values in its arguments,
        // where initBundle reads them back.
        return (UrlFragment) ARouter.getInstance().build("/main/UrlFragment")
                .withParcelable("web_bean", webBean)
                .withBoolean("SHOW_LEFT_BACK", showLeftBack)
                .navigation();
    }

    /** The empty page's retry loads the page again. */
    public static void invokeRetryLoad(UrlFragment fragment, View view) {
        // Hides the error layout before reloading so the web view shows while the page loads
        // again.
        fragment.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        fragment.loadUrl();
    }

    /** The floating back button steps back in the page's history. */
    public static void invokeClick(UrlFragment fragment, View view) {
        // The button goes back one page, and does nothing when there is no history.
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack();
        }
    }

    public static void invokeRelaunch(UrlFragment fragment) {
        // Same path as a RefreshEvent, with no event.
        fragment.reload();
    }

    public static void invokeCancellation(UrlFragment fragment) {
        fragment.webView.stopLoading();
    }

    /** The page reports that its own refresh finished. */
    public static void onRefreshComplete() {
        // current is null before the first onResumeLoaded and after its fragment is destroyed; in
        // those cases the call does nothing.
        if (current != null) {
            current.hideLoadingView();
        }
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_url;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the fragment receives events for its whole
        // created life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The arguments are read before the base class sets up the view, so webBean and
        // showFloatBack are already filled when that setup runs.
        initBundle(getArguments());
        super.onViewCreated(view, savedInstanceState);
        if (webBean != null) {
            analysisUrl(webBean.getUrl());
        }
        // Does nothing without a bean, leaving the web view empty.
        loadUrl();
    }

    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            webBean = bundle.getParcelable("web_bean");
            // A missing SHOW_LEFT_BACK key counts as true.
            showFloatBack = bundle.getBoolean("SHOW_LEFT_BACK", true);
        }
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        pageContainer = rootView.findViewById(R.id.page_container);
        progressBar = rootView.findViewById(R.id.progressBar);
        emptyLayout = rootView.findViewById(R.id.emptyLayout);
        // The empty layout's click listener uses code 0; the back button's listener uses code 1.
        emptyLayout.setOnLayoutClickListener(new UrlFragmentClickListener(this, 0));
    }

    /** Reads what the URL asks of the page: its share title, and the floating back button when allowed. */
    public void analysisUrl(String url) {
        if (url != null) {
            // A URL whose query holds hgWebShareTitle=News gives "News"; without the parameter the
            // title is null.
            hgWebShareTitle = Uri.parse(url).getQueryParameter("hgWebShareTitle");
        }
        if (showFloatBack) {
            addBottomBack();
        }
    }

    public void loadUrl() {
        if (webBean != null) {
            loadUrl(webBean.getUrl());
        }
    }

    public void loadUrl(String url) {
        // The bar shows before each load and stays until hideLoadingView runs.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    /** Adds the floating back button at the bottom left; it shows while the page has history. */
    public void addBottomBack() {
        // Keeps a second call from adding a second button. A button that is no longer in
        // pageContainer is replaced with a new one.
        if (bottomBack != null && bottomBack.getParent() == pageContainer) {
            return;
        }
        bottomBack = new ImageView(context);
        bottomBack.setImageResource(R.drawable.ic_back_link_channel);
        bottomBack.setOnClickListener(new UrlFragmentClickListener(this, 1));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 16dp in from the left and 20dp up from the bottom. With no horizontal rule,
        // RelativeLayout keeps it at the left edge.
        params.setMargins(SizeUtils.dp2px(16f), 0, 0, SizeUtils.dp2px(20f));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        pageContainer.addView(bottomBack, params);
        // Starts hidden; onWebViewPageFinished shows it once the page has history.
        bottomBack.setVisibility(View.GONE);
    }

    public void showBackBtn(boolean show) {
        // The button is null when showFloatBack was false, so the call does nothing.
        if (bottomBack != null) {
            bottomBack.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Each progress step goes to the bar; visibility is left to loadUrl and hideLoadingView.
        progressBar.setProgress(newProgress);
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        hideLoadingView();
        // The first page has no history, so the button stays hidden. After the user follows a
        // link, the next finish shows it.
        showBackBtn(view.canGoBack());
        if (onLoadFinished != null) {
            // Runs after the loading UI is updated, so the callback sees the finished state.
            onLoadFinished.invoke();
        }
    }

    public void setOnLoadFinished(Function0<Unit> onLoadFinished) {
        this.onLoadFinished = onLoadFinished;
    }

    public void hideLoadingView() {
        progressBar.setVisibility(View.GONE);
        // A finished load also hides the empty layout, clearing any error shown before it.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    public void reload() {
        reload(null);
    }

    /**
     * Every UrlFragment registered at the time reloads on each RefreshEvent, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RefreshEvent event) {
        // The web view can be null when the event arrives before or after this fragment's view
        // exists.
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        // The fragment that resumed most recently becomes the one onRefreshComplete reaches.
        current = this;
    }

    @Override
    public void onDestroy() {
        // Clears the field only when it still points here, so the reference to a newer page is
        // kept.
        if (current == this) {
            current = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
