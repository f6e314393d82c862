/*
 * Hosts a Tencent X5 web view in a fragment, with a bottom bar of back, forward and refresh
 * buttons and a progress bar. initWidget wires the view: it hides the inherited title bar and
 * binds the buttons to onClick. It also installs a WebViewClient that redraws the arrows after
 * each page, and a WebChromeClient that lays fullscreen custom views over the activity's content
 * frame. The fragment is the web view's listener and permission source, so progress, activity
 * results and permission requests come back through onProgressChanged, onActivityResult and
 * requestPermission. onResume, onPause and onDestroy forward to the web view, and onDestroy nulls
 * the field so later callbacks stop acting.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.certification.fragment.ScrollChangeDispatcher;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.rqcode.CodeAnalyzeDialog;
import com.dravator.xinhuasdk.rqcode.CodeUtils;
import com.dravator.xinhuasdk.rqcode.WebLongPressAction;
import com.dravator.xinhuasdk.utils.PermissionTUtils;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import java.lang.ref.WeakReference;

public abstract class HBaseX5WebViewFragment<P extends IPresenter> extends HBaseTitleFragment<P>
        implements View.OnClickListener, X5AdvancedWebView.Listener, X5AdvancedWebView.PermissionSupport {
    /**
     * Set in initWidget and nulled in onDestroy; the page-finished and click callbacks check it
     * for null because they can run after destruction.
     */
    public X5AdvancedWebView webView;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    /**
     * The fullscreen view the chrome client placed over contentContainer; it is non-null exactly
     * while one is shown, and that makes onShowCustomView refuse a second.
     */
    public View customView = null;
    /**
     * Callback for the current fullscreen view; it is told the view is hidden when
     * onHideCustomView removes it.
     */
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public ProgressBar progressBar = null;
    /**
     * The activity's android.R.id.content frame; it stays null if initWidget runs while detached,
     * and fullscreen requests are then ignored.
     */
    public ViewGroup contentContainer;
    public final FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);  //WebView 全屏展示样式
    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton refreshButton;
    public View bottomView;//底部bar，控制网页的前进，后退与刷新
    /**
     * Created on the first qualifying long press and reused for later ones, with its fields
     * overwritten each time.
     */
    public CodeAnalyzeDialog codeAnalyzeDialog = null;
    public WebLongPressAction longPressAction;
    /**
     * Created lazily by requestPermission against the host activity.
     */
    public RxPermissions rxPermissions;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_base_x5webview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setFillAfter keeps the bar at the animation's end position, and at the end the bar is
        // set GONE so it takes no space or touches.
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        slideOutAnimation.setFillAfter(true);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Mirror of the slide-out: the bar is made VISIBLE when the animation starts, so the slide
        // is seen from its first frame.
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        slideInAnimation.setFillAfter(true);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                bottomView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The inherited title bar and divider are hidden; navigation lives in the bottom bar
        // instead.
        mTitleBar.setVisibility(View.GONE);
        mViewDivider.setVisibility(View.GONE);
        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);
        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);
        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        // getActivity can be null when not attached, so the lookup is skipped and contentContainer
        // stays null.
        if (getHostActivity() != null && isAdded()) {
            contentContainer = (ViewGroup) getHostActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        //设置长按WebView事件
        WebLongPressAction.Builder builder = new WebLongPressAction.Builder();
        // All three options start disabled; with shareEnabled false the long-press handler below
        // returns at once, so a subclass must enable it to get the image dialog.
        builder.shareEnabled = false;
        builder.analyzeEnabled = false;
        builder.saveEnabled = false;
        builder.resultCallback = new CallbackDispatcher(25, this);
        longPressAction = new WebLongPressAction();
        longPressAction.builder = builder;
        webView = (X5AdvancedWebView) findViewById(R.id.webView);
        // A weak reference lets the web view reach the fragment without keeping it from being
        // collected.
        webView.fragmentReference = new WeakReference<>(this);
        webView.listener = this;
        webView.requestCodeFilePicker = 51426;
        // Permission requests from the page are routed to requestPermission below.
        webView.setPermissionSupport(this);
        webView.permittedHostnames.clear();
        webView.applyDefaultSettings();
        webView.setBlockNetworkImageEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webView == null) return;

                // After each page the arrows get enabled or disabled art from the current history,
                // e.g. on the first page canGoBack is false, so back gets default_wap_back_press.
                if (webView.canGoForward()) {
                    forwardButton.setImageResource(R.drawable.default_wap_forward_press_enable);
                } else {
                    forwardButton.setImageResource(R.drawable.default_wap_forward_press);
                }
                if (webView.canGoBack()) {
                    backButton.setImageResource(R.drawable.default_wap_back_press_enable);
                } else {
                    backButton.setImageResource(R.drawable.default_wap_back_press);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Signal the WebView that it is to load the URL by itself.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // With no container there is nowhere to show fullscreen content, so the request is
                // dropped.
                if (contentContainer == null) return;
                // A second request while a view is already shown is refused by reporting it hidden
                // at once.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                customViewCallback = callback;
                // The black background fills any area the content does not cover, and
                // fullScreenLayoutParams make it MATCH_PARENT over the content frame.
                customView.setBackgroundColor(Color.BLACK);
                contentContainer.addView(customView, fullScreenLayoutParams);
            }


            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customView != null && contentContainer != null) {
                    // The try keeps a throwing callback from stopping the view being removed and
                    // cleared below.
                    try {
                        if (customViewCallback != null)
                            customViewCallback.onCustomViewHidden();
                    } catch (Exception ignored) {
                    }
                    contentContainer.removeView(customView);
                    customView = null;
                }
            }
        });
        webView.setIScrollChangeListener(new ScrollChangeDispatcher(8));
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The handler only acts when sharing is on and the long press hit an image;
                // returning false in every branch leaves the long press unconsumed, so the web
                // view's default handling still runs.
                if (webView == null || longPressAction == null ||
                        longPressAction.builder == null || !longPressAction.builder.shareEnabled
                        || !CodeUtils.isImageHitTbs(webView)) {
                    // 如果分享按钮没有隐藏的话，先判断一下，是否是图片
                    return false;
                }
                // The hit-test extra holds the image URL; an empty one ends the handler.
                final String url = webView.getHitTestResult().getExtra();
                final boolean analyze = longPressAction.builder.analyzeEnabled;
                final boolean save = longPressAction.builder.saveEnabled;
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (codeAnalyzeDialog == null) {
                    codeAnalyzeDialog = new CodeAnalyzeDialog(getContext());
                }
                codeAnalyzeDialog.anchorView = webView;
                codeAnalyzeDialog.imageUrl = url;
                codeAnalyzeDialog.saveVisible = save;
                codeAnalyzeDialog.analyzeImage = analyze;
                // Every press copies the current builder settings into the dialog, and
                // refreshVisibility is called only after all fields are set.
                codeAnalyzeDialog.resultCallback = longPressAction.builder.resultCallback;
                codeAnalyzeDialog.onShareItemClickListener = new ImageShareClickListener(this, url);
                codeAnalyzeDialog.refreshVisibility();
                return false;
            }
        });
        bottomView.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        // A max of 100 matches the progress values onProgressChanged receives, where 100 hides the
        // bar.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result, whatever its request code, is also forwarded to the web view.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        // Hidden when a load completes, and shown again while a later load is in progress.
        progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity; back and forward are guarded by canGoBack and
        // canGoForward, so a click at either end of the history does nothing.
        if (v == backButton) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == refreshButton) {
            if (webView != null) {
                webView.reload();
            }
        } else if (v == forwardButton) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is torn down before the fragment's own destruction, and the field is nulled
        // so pending callbacks see null.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        // The web view is paused before super.onPause, the reverse of onResume, where it resumes
        // after super.
        webView.onPause();
        super.onPause();
    }

    @CallSuper
    @Override
    public void requestPermission(X5AdvancedWebView.RequestPermissionResult callback) {
        // One RxPermissions per fragment, made on the first request; the camera and storage result
        // goes to ElderEditionEnterClickListener together with the page's callback.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getHostActivity());
        }
        rxPermissions.request(PermissionTUtils.getCameraAndStoragePermissions(requireContext()))
                .subscribe(new ElderEditionEnterClickListener(callback, 1));
    }

    @Override
    public void openInBrowser(String url) {
        // mContext must be an Activity, or the cast throws ClassCastException.
        HAdvancedWebView.Browsers.openUrl(((Activity) mContext), url);
    }

    public interface OnTitleReceiveListener {

    }

}
