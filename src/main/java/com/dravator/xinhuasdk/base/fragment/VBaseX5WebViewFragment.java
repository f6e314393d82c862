/*
 * Hosts an X5 WebView in a fragment with back, refresh and forward buttons, a load progress bar,
 * full-screen custom views and a long-press image dialog. initWidget finds the views, attaches the
 * page and chrome clients, and builds the gesture and long-press handling; initData prepares the
 * slide animations for the bottom bar. After each page load the button icons are set from the
 * history state. The lifecycle, activity-result and permission callbacks are passed on to the
 * WebView, which is nulled in onDestroy. The customView field records whether a full-screen view
 * is shown.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.certification.fragment.MultiTypeListener;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseX5webviewBinding;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.rqcode.CodeAnalyzeDialog;
import com.dravator.xinhuasdk.rqcode.CodeUtils;
import com.dravator.xinhuasdk.rqcode.WebLongPressAction;
import com.dravator.xinhuasdk.utils.PermissionTUtils;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;
import app.listener.CarouselTouchListener;

/**
 * Generic over the presenter type P; it serves as the WebView's event listener, its permission
 * provider and the click handler for the three navigation buttons. Its lifecycle and setup methods
 * are final, so subclasses cannot replace this wiring.
 */
public abstract class VBaseX5WebViewFragment<P extends IPresenter> extends VBaseTitleFragment<FragmentBaseX5webviewBinding, P> implements X5AdvancedWebView.Listener, View.OnClickListener, X5AdvancedWebView.PermissionSupport {
    public X5AdvancedWebView webView;
    public View bottomView;
    public ImageButton backButton;
    public ImageButton refreshButton;
    public ImageButton forwardButton;
    public Animation outAnimation;
    public Animation inAnimation;
    /**
     * Non-null exactly while a full-screen view from the page is attached to contentFrame; both
     * chrome callbacks use it as a guard.
     */
    public View customView = null;
    public ProgressBar progressBar = null;
    /**
     * The activity's android.R.id.content view, which holds full-screen views; it stays null if
     * the fragment had no host or was not added during initWidget, and then full-screen requests
     * are ignored.
     */
    public ViewGroup contentFrame;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public WebLongPressAction longPressAction;
    public GestureDetector gestureDetector;
    /**
     * Created on the first long press that reaches the dialog branch, then reused and reconfigured
     * on later presses.
     */
    public CodeAnalyzeDialog codeAnalyzeDialog = null;
    /**
     * One shared MATCH_PARENT params object, so each full-screen view fills the whole content
     * frame.
     */
    public final FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Created on the first permission request and reused after that.
     */
    public RxPermissions rxPermissions;

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The page brings its own navigation buttons, so the inherited title bar and divider are
        // hidden.
        titleBar.setVisibility(View.GONE);
        gradientDivider.setVisibility(View.GONE);
        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);
        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);
        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);
        bottomView = findViewById(R.id.bottomView);
        if (getHostActivity() != null && isAdded()) {
            contentFrame = (ViewGroup) getHostActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        // onLongPress below opens the image dialog only when this builder's shareEnabled flag is
        // true, and it reads the analyze and save flags from the builder as well.
        longPressAction = new WebLongPressAction.Builder()
                .setAnalyzeEnabled(false)
                .setShareEnabled(false)
                .setCallback(new CallbackDispatcher(27, this))
                .build();
        webView = (X5AdvancedWebView) findViewById(R.id.webView);
        webView.setListener(VBaseX5WebViewFragment.this, VBaseX5WebViewFragment.this);
        webView.setPermissionSupport(VBaseX5WebViewFragment.this);
        webView.hostnames.clear();
        webView.initSettings();
        // Passing false here lets network images load as pages render.
        webView.setBlockNetworkImageEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false leaves every URL for the WebView to load itself instead of
                // handing it to the app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback can still arrive after onDestroy has set the field to null, so it
                // returns early in that case.
                if (null == webView) {
                    return;
                }
                // The icons follow the history after each load: on the first page canGoBack is
                // false, so the back button shows the plain drawable, and after one link it shows
                // the enabled one.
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
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // With no content frame there is nowhere to attach the view, so the request is
                // dropped.
                if (null == contentFrame) {
                    return;
                }
                // Only one full-screen view at a time: a second request is closed straight away
                // through its own callback, so the engine does not wait for it.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                customView = view;
                customViewCallback = callback;
                view.setBackgroundColor(Color.BLACK);
                // Added on top of the activity content with a black background, so the view covers
                // the page during playback.
                contentFrame.addView(customView, fullScreenLayoutParams);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Nothing is attached, or there is no frame to remove it from, so there is nothing
                // to undo.
                if (customView == null || null == contentFrame) {
                    return;
                }
                try {
                    // The engine is told the view is hidden before the view is detached; clearing
                    // customView afterwards lets the next onShowCustomView go through.
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                    }
                } catch (Exception ex) {
                }
                contentFrame.removeView(customView);
                customView = null;
            }
        });
        webView.setIScrollChangeListener(new MultiTypeListener(8));
        webView.setOnTouchListener(new CarouselTouchListener(5, this));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // Every condition must hold: the view and action exist, sharing is enabled on the
                // builder, and the CodeUtils hit test on webView succeeds. The URL then comes from
                // the hit-test result's extra.
                if (webView != null && longPressAction != null && longPressAction.getBuilder() != null && longPressAction.getBuilder().shareEnabled && CodeUtils.isImageHitTbs(webView)) {
                    String url = webView.getHitTestResult().getExtra();
                    boolean analyzePic = longPressAction.getBuilder().analyzeEnabled;
                    boolean savePic = longPressAction.getBuilder().saveEnabled;
                    // An empty or null extra means there is no image URL, so no dialog is shown.
                    if (!TextUtils.isEmpty(url)) {
                        // Each press resets every dialog field (anchor, touch point, URL, flags,
                        // callbacks) on the reused dialog before refreshVisibility is called.
                        if (codeAnalyzeDialog == null) {
                            codeAnalyzeDialog = new CodeAnalyzeDialog(getHostActivity());
                        }
                        codeAnalyzeDialog.setAnchorView(webView);
                        codeAnalyzeDialog.setTouchY(e.getX());
                        codeAnalyzeDialog.setAnchorHeight(e.getY());
                        codeAnalyzeDialog.setImageUrl(url);
                        codeAnalyzeDialog.setSaveVisible(savePic);
                        codeAnalyzeDialog.setAnalyzeImage(analyzePic);
                        codeAnalyzeDialog.setShareEvent(longPressAction.getBuilder().shareEvent);
                        codeAnalyzeDialog.setResultCallback(longPressAction.getBuilder().resultCallback);
                        codeAnalyzeDialog.setItemClickListener(new ImageItemClickListener(VBaseX5WebViewFragment.this, url, 0));
                        codeAnalyzeDialog.refreshVisibility();
                    }
                }
            }
        });
        // The bottom bar starts hidden; inAnimation makes it visible when it starts.
        bottomView.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        // The maximum of 100 matches the progress values that onProgressChanged receives.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // fillAfter keeps the final frame after the slide ends, and the end listener then sets the
        // bar to GONE so it stops taking touches.
        outAnimation.setFillAfter(true);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        inAnimation.setFillAfter(true);
        inAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility is set when the slide starts, not when it ends, so the bar can be
                // seen while it slides in.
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
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is passed on to the WebView whatever the request code, so it can finish the
        // requests it started itself.
        webView.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onClick(View v) {
        // Views are matched by identity against the three buttons; each action first checks that
        // webView is set and, for back and forward, that there is history to move through.
        if (v == backButton) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == refreshButton) {
            if (null != webView) {
                webView.reload();
            }
        } else if (v == forwardButton) {
            if (null != webView && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the superclass runs; nulling the field lets late
            // page callbacks bail out at their null check.
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // This call assumes webView is set, meaning initWidget has run and onDestroy has not yet
        // cleared it; the WebView pauses before the superclass and resumes after it.
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void requestPermission(final X5AdvancedWebView.RequestPermissionResult requestPermissionResult) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getHostActivity());
        }
        // The camera and storage permissions are requested together, so one combined result comes
        // back.
        String[] permissions = PermissionTUtils.getCameraAndStoragePermissions(requireContext());
        rxPermissions.requestEachCombined(permissions).subscribe(result -> {
            // All granted calls granted(). A denial where the rationale may still be shown calls
            // denied(). Any other denial, where the system will no longer ask, calls neverAsk().
            if (result.granted) {
                requestPermissionResult.granted();
            } else if (result.shouldShowRequestPermissionRationale) {
                requestPermissionResult.denied();
            } else {
                requestPermissionResult.neverAsk();
            }
        });
    }

    @Override
    public final void onProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // Progress runs from 0 to 100, matching setMax(100), and the bar is hidden once a load
        // reaches 100 and shown again while a later load runs.
        progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void openUrlInBrowser(String url) {
        // The context is cast to Activity, so this requires the fragment's context to be an
        // Activity instance.
        HAdvancedWebView.Browsers.openInBrowser((Activity) context, url);
    }

    public interface OnTitleReceiveListener {
    }
}
