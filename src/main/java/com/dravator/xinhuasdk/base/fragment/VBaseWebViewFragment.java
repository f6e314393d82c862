/*
 * Base fragment that shows a web page in HAdvancedWebView beneath the shared title frame, with
 * back, refresh and forward buttons and a progress bar. initWidget hides the inherited title bar
 * and divider, finds the controls, and attaches this fragment as the web view's listener and
 * permission support, along with page, chrome, scroll and long-press handlers. The nested
 * WebClient, ChromeClient and animation listeners read and write the fragment's public fields
 * directly. Lifecycle callbacks pass pause, resume, destroy and activity results on to the web
 * view, and onDestroy nulls webView, which the page-finished and click handlers check for.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseWebviewBinding;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.rqcode.CodeAnalyzeDialog;
import com.dravator.xinhuasdk.rqcode.WebLongPressAction;
import com.dravator.xinhuasdk.utils.PermissionTUtils;
import com.dravator.xinhuasdk.widget.webview.HAdvancedWebView;
import com.dravator.xinhuasdk.widget.webview.X5AdvancedWebView;

import java.lang.ref.WeakReference;

public abstract class VBaseWebViewFragment<P extends IPresenter> extends VBaseTitleFragment<FragmentBaseWebviewBinding, P>
        implements HAdvancedWebView.Listener, View.OnClickListener,X5AdvancedWebView.PermissionSupport {

    public HAdvancedWebView webView;
    public FrameLayout contentLayout;
    /**
     * Full-screen view shown by the chrome client; while it is non-null, further show requests are
     * refused.
     */
    public View customView = null;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared layout params that make the custom view fill the whole activity content area.
     */
    public final FrameLayout.LayoutParams customViewParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public ProgressBar progressBar = null;

    public CodeAnalyzeDialog codeAnalyzeDialog = null;

    public Animation bottomInAnimation;

    public Animation bottomOutAnimation;

    public View bottomView;

    public ImageButton backButton;

    public ImageButton forwardButton;

    public ImageButton refreshButton;

    public WebLongPressAction longPressAction;

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Fill-after keeps each animation at its end position; the out listener hides bottomView
        // when sliding ends, and the in listener shows it as sliding starts.
        bottomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        bottomOutAnimation.setFillAfter(true);

        bottomOutAnimation.setAnimationListener(new BottomOutAnimationListener(this));

        bottomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        bottomInAnimation.setFillAfter(true);

        bottomInAnimation.setAnimationListener(new BottomInAnimationListener(this));
    }

    @Override
    public final void initWidget(Bundle savedInstanceState) {
        // The super call must come first, because it assigns titleBar and gradientDivider, which
        // are hidden next.
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        gradientDivider.setVisibility(View.GONE);

        backButton = (ImageButton) findViewById(R.id.wapBack);
        backButton.setOnClickListener(this);

        refreshButton = (ImageButton) findViewById(R.id.wapRefresh);
        refreshButton.setOnClickListener(this);

        forwardButton = (ImageButton) findViewById(R.id.wapForward);
        forwardButton.setOnClickListener(this);

        bottomView = findViewById(R.id.bottomView);

        // contentLayout stays null when there is no host or the fragment is not added, and the
        // chrome client then drops full-screen requests.
        if (getHostActivity() != null && isAdded()) {
            contentLayout = getHostActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }

        WebLongPressAction.Builder builder = new WebLongPressAction.Builder();
        builder.shareEnabled = false;
        builder.analyzeEnabled = false;
        builder.resultCallback = new CallbackDispatcher(26, this);
        WebLongPressAction action = new WebLongPressAction();
        action.builder = builder;
        longPressAction = action;//长按事件处理

        webView = (HAdvancedWebView) findViewById(R.id.webView);

        webView.fragmentRef = new WeakReference<>(this);
        webView.listener = this;
        webView.requestCode = 51426;
        webView.setPermissionSupport(this);
        webView.permittedHostnames.clear();
        webView.setBlockNetworkImageEnabled(false);
        webView.setWebViewClient(new WebClient(this));
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setIScrollChangeListener(new VBaseWebViewFragmentScrollChangeListener());
        // Consumes every long press by returning true, and runs the long-press action only while
        // both it and the web view still exist.
        webView.setOnLongClickListener(v -> {

            if (longPressAction != null && webView != null) {
                longPressAction.onWebLongPress(webView, getHostActivity());
            }
            return true;
        });
        // The bottom bar starts hidden; the in-animation listener makes it visible again.
        bottomView.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBarWeb);
        // A max of 100 matches page progress percentages, so onPageProgress can pass its values
        // straight through.
        progressBar.setMax(100);
        progressBar.setProgressDrawable(context.getDrawable(R.drawable.color_progressbar));
        progressBar.setVisibility(View.VISIBLE);
    }

    public RxPermissions rxPermissions;

    @Override
    public final void onExternalPageRequest(String url) {
        // Casts context to Activity, so the fragment's context must be an Activity.
        HAdvancedWebView.Browsers.openUrl((Activity) context, url);
    }

    @Override
    public final void requestPermission(final X5AdvancedWebView.RequestPermissionResult requestPermissionResult) {
        // Created lazily on the first request and reused afterwards; requireActivity throws if the
        // fragment is not attached.
        if(rxPermissions==null){
            rxPermissions = new RxPermissions(requireActivity());
        }

        // Requests the camera and storage permission set from PermissionTUtils and hands the web
        // view's result callback to the subscriber along with a fixed argument.
        String[] permission = PermissionTUtils.getCameraAndStoragePermissions(requireContext());
        rxPermissions.request(permission)
                .subscribe(new ElderEditionEnterClickListener(requestPermissionResult, 2));
    }

    @Override
    public final void onPageProgress(int progress) {
        progressBar.setProgress(progress);
        // Example: progress 40 fills the bar to 40 of 100 and leaves it visible, while 100 hides
        // it.
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is passed on to the web view unfiltered, after the fragment's own handling.
        webView.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public final void onClick(View view) {
        // Buttons are told apart by identity; each action is skipped when webView is null after
        // destroy, or when the history allows no step in that direction.
        if (view == backButton) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (view == refreshButton) {
            if (webView != null) {
                webView.reload();
            }
        } else if (view == forwardButton) {
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The null check, and nulling afterwards, stop later page-finished callbacks and clicks
        // from touching a destroyed web view.
        if (webView != null) {
            webView.onDestroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pause reaches the web view before the fragment, while resume runs the fragment first;
        // both expect webView to still be set.
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    public interface OnTitleReceiveLisenter{

    }

    static class WebClient extends WebViewClient {
        public final VBaseWebViewFragment fragment;

        public WebClient(VBaseWebViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            VBaseWebViewFragment fragment = this.fragment;
            WebView webView = fragment.webView;
            // webView is null once the fragment is destroyed, so icon updates stop from then on.
            if (webView == null) {
                return;
            } else {
                // Picks enabled or plain icons from the web view's history after each page load;
                // for example, on the first page with nothing ahead, both back and forward get the
                // plain icons.
                if (webView.canGoForward()) {
                    fragment.forwardButton.setImageResource(R.drawable.default_wap_forward_press_enable);
                } else {
                    fragment.forwardButton.setImageResource(R.drawable.default_wap_forward_press);
                }

                if (fragment.webView.canGoBack()) {
                    fragment.backButton.setImageResource(R.drawable.default_wap_back_press_enable);
                } else {
                    fragment.backButton.setImageResource(R.drawable.default_wap_back_press);
                }

            }
        }
    }

    static class ChromeClient extends WebChromeClient {
        public final VBaseWebViewFragment fragment;

        public ChromeClient(VBaseWebViewFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            VBaseWebViewFragment fragment = this.fragment;
            // With no content layout, the request is dropped without calling the callback.
            if (fragment.contentLayout == null) {
                return;
            } else {
                // A second view arriving while one is showing is refused by telling its callback
                // at once that it was hidden.
                if (fragment.customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                fragment.customView = view;
                fragment.customViewCallback = callback;
                view.setVisibility(View.VISIBLE);
                fragment.customView.setBackgroundColor(Color.BLACK);
                // The view is laid over the whole activity content, not inside the fragment, with
                // a black backdrop.
                fragment.contentLayout.addView(fragment.customView, fragment.customViewParams);
            }
        }

        @Override
        public final void onHideCustomView() {
            super.onHideCustomView();
            VBaseWebViewFragment fragment = this.fragment;
            if (fragment.customView == null) {
                return;
            }
            else if(fragment.contentLayout == null){
                return;
            }
            else{
                // Exceptions from the callback are swallowed, so the view is still removed
                // afterwards.
                try {
                    if (fragment.customViewCallback != null) {
                        fragment.customViewCallback.onCustomViewHidden();
                    }
                } catch (Exception ignored) {
                }

                fragment.customView.setVisibility(View.GONE);
                fragment.contentLayout.removeView(fragment.customView);
                // Clearing customView lets the next show request through; customViewCallback keeps
                // its old value until it is replaced.
                fragment.customView = null;
            }
        }
    }

    static class BottomOutAnimationListener implements Animation.AnimationListener {
        public final VBaseWebViewFragment fragment;

        public BottomOutAnimationListener(VBaseWebViewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onAnimationStart(Animation animation) {

        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            // Hides the bar only after the slide-out finishes, so the motion stays visible.
            fragment.bottomView.setVisibility(View.GONE);
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {

        }
    }

    static class BottomInAnimationListener implements Animation.AnimationListener {
        public final VBaseWebViewFragment fragment;

        public BottomInAnimationListener(VBaseWebViewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onAnimationStart(Animation animation) {
            VBaseWebViewFragment fragment = this.fragment;

            // Shows the bar as soon as the slide-in starts, so it is visible while it moves.
            fragment.bottomView.setVisibility(View.VISIBLE);

        }

        @Override
        public final void onAnimationEnd(Animation animation) {

        }

        @Override
        public final void onAnimationRepeat(Animation animation) {

        }
    }
}
