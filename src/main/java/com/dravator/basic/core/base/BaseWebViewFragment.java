package com.dravator.basic.core.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.js.AiYiWuJsProxy;
import com.dravator.basic.core.js.SmartWebViewJavascriptBridge;
import com.dravator.basic.core.js.XhJsCallback2;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.TextSizeUtil;
import com.dravator.basic.core.widget.web.X5WebView;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.dravator.jssdk.JsBridge2;

/**
 * A web page fragment: the layout from getContentView() holds the X5WebView (R.id.webView); page
 * events reach the hooks below, a page's video can go fullscreen over the activity.
 */
public abstract class BaseWebViewFragment extends BaseAbsFragment {
    /** Origins whose media permission was granted with "remember", for this process. */
    static final Set<String> rememberedOrigins = new HashSet<>();

    public View rootView;
    public X5WebView webView;
    public OrientationUtils orientationUtils;
    /** The page's fullscreen video view while shown, else null. */
    public View h5VideoView;
    /** The window's system UI flags saved before going fullscreen. */
    public int state;
    public boolean geolocationPromptDisabled;
    public AiYiWuJsProxy aiYiWuJsProxy;
    /** The page bridge's handlers; it reports the app's state to a page that asked for it (applicationState). */
    public SmartWebViewJavascriptBridge smartBridge;

    public abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentView(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
    }

    public void initWidget(@Nullable Bundle savedInstanceState) {
        webView = rootView.findViewById(R.id.webView);
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onWebViewPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                openExternalUrl(url, userAgent, contentDisposition, mimeType, length));
        webView.setOnLongClickListener(this::handleLongPress);
        smartBridge = new SmartWebViewJavascriptBridge(this);
        webView.addJavascriptInterface(new JsBridge2(activity, new XhJsCallback2(activity, webView, this)), null);
        aiYiWuJsProxy = new AiYiWuJsProxy(activity, this, webView);
        webView.addJavascriptInterface(aiYiWuJsProxy, AiYiWuJsProxy.JS_INTERFACE_APP);
    }

    public void onWebViewPageFinished(WebView view, String url) {
    }

    public void onProgressChanged(int newProgress) {
    }

    /** Shows a page's fullscreen view over the activity content. */
    public void showCustomView(View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        h5VideoView = view;
        if (view instanceof FrameLayout && ((FrameLayout) view).getFocusedChild() instanceof VideoView) {
            VideoView videoView = (VideoView) ((FrameLayout) view).getFocusedChild();
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
            videoView.setOnErrorListener(new VideoErrorListener(this));
        }
    }

    public void hideCustomView(View view) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.removeView(view);
    }

    public void callOnHideCustomView() {
        if (h5VideoView != null) {
            View view = h5VideoView;
            h5VideoView = null;
            hideCustomView(view);
        }
    }

    /** A scanned code: a web link loads here, anything else is an app route. */
    public void openRoute(String route) {
        if (URLUtil.isNetworkUrl(route)) {
            webView.loadUrl(route);
        } else {
            ARouter.getInstance().build(route).navigation(activity);
        }
    }

    /** Downloads leave the app: the link opens in the system's browser. */
    public void openExternalUrl(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /** A long press on an image is consumed (the page handles its images); other targets get the default. */
    public boolean handleLongPress(View view) {
        WebView.HitTestResult result = webView.getHitTestResult();
        return result != null && result.getType() == WebView.HitTestResult.IMAGE_TYPE;
    }

    public static void logPageUrl(String url) {
        Logger.debug("BaseWebViewFragment", url);
    }

    public static Unit resolveAudioRequest(PermissionRequest request, String[] resources, Boolean granted) {
        return resolvePermissionRequest(request, resources, granted);
    }

    public static Unit resolveCaptureRequest(PermissionRequest request, String[] resources, Boolean granted) {
        return resolvePermissionRequest(request, resources, granted);
    }

    /** Grants the page the asked resources when the app holds the permission, else denies. */
    public static Unit resolvePermissionRequest(PermissionRequest request, String[] resources, Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            request.grant(resources);
        } else {
            request.deny();
        }
        return Unit.INSTANCE;
    }

    /** The user's answer to a page's camera/microphone request; the app's own permission is asked next. */
    public void requestMediaPermissions(boolean allowAll, boolean remember, PermissionRequest request, String[] resources) {
        if (!allowAll) {
            request.deny();
            return;
        }
        if (remember && request.getOrigin() != null) {
            rememberedOrigins.add(request.getOrigin().toString());
        }
        java.util.List<String> permissions = new java.util.ArrayList<>();
        for (String resource : resources) {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                permissions.add(android.Manifest.permission.RECORD_AUDIO);
            } else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                permissions.add(android.Manifest.permission.CAMERA);
            }
        }
        setPmsCallBack(result -> {
            resolvePermissionRequest(request, resources, !result.containsValue(Boolean.FALSE));
            return Unit.INSTANCE;
        });
        getPmsLauncher().launch(permissions.toArray(new String[0]));
    }

    public void evaluateJs(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        if (webView != null) {
            webView.post(() -> evaluateJs(script, callback));
        }
    }

    /** Applies the user's text size (setting WORD_SIZE) to the page. */
    public void initFontSize() {
        int textSize = SPUtils.getInt(2, "WORD_SIZE", context);
        if (webView != null && ConfigUtils.isNotHonorDevice()) {
            TextSizeUtil.applyTextZoom(textSize, webView, context);
        }
    }

    /** Tells the page's bridge that the page is shown again (state 1; 0 while it is away). */
    public void notifyBridgeResumed() {
        if (smartBridge != null) {
            smartBridge.changeState(1);
        }
    }

    /** The page's title heads the host's title bar when the screen was opened to show it ("getHtmlTitle"). */
    public void onReceivedTitle(String title) {
        TitleBar bar = activity.findViewById(R.id.navTitleBar);
        if (bar != null && activity.getIntent().getBooleanExtra("getHtmlTitle", false)) {
            bar.setTitle(title);
        }
    }

    /** Hands a scan result to the page that asked for it. */
    public void callScanResult(String result) {
        evaluateJavascript("window.scanResult && window.scanResult(" + org.json.JSONObject.quote(result) + ")");
    }

    /** Shows (true) or hides the host screen's title bar, as the page asks. */
    public void hideTitleBar(boolean show) {
        View bar = activity.findViewById(R.id.navTitleBar);
        if (bar != null) {
            bar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showShareButton(boolean show) {
        View share = activity.findViewById(R.id.iv_share);
        if (share != null) {
            share.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Asks before leaving the page; the answer (true to leave) goes to callback. */
    public void showBackDialog(String text, String sureText, String cancelText, Function1<? super Boolean, ?> callback) {
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(sureText, (dialog, which) -> callback.invoke(true))
                .setNegativeButton(cancelText, (dialog, which) -> callback.invoke(false))
                .show();
    }

    public void goBackUntilFinish() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finishActivity();
        }
    }

    /** Closes the page's screen; a page inside a tab of the main screen leaves it open. */
    public void finishActivity() {
        if (activity.getClass() != ARouterUtils.getRouteMeta(null, "/main/main").getDestination()) {
            activity.finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (h5VideoView != null) {
            callOnHideCustomView();
            return true;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.post(new MultiActionRunnable(0, this));
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        if (smartBridge != null) {
            smartBridge.changeState(0);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (aiYiWuJsProxy != null) {
            aiYiWuJsProxy.destroy();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /** The web chrome client of a BaseWebViewFragment: progress, fullscreen video, location and media permissions. */
    public static class ChromeClient extends WebChromeClient {
        public final BaseWebViewFragment fragment;

        public ChromeClient(BaseWebViewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            fragment.onProgressChanged(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            fragment.onReceivedTitle(title);
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            fragment.showCustomView(view);
            // The page is told once the fullscreen view is gone, whoever removed it: the page, the back key, the video's end or error.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    callback.onCustomViewHidden();
                }
            });
        }

        @Override
        public void onHideCustomView() {
            fragment.callOnHideCustomView();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            callback.invoke(origin, !fragment.geolocationPromptDisabled, false);
        }

        /** A remembered origin is granted at once; otherwise the user chooses: allow once, always, or deny. */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            String[] resources = request.getResources();
            if (request.getOrigin() != null && BaseWebViewFragment.rememberedOrigins.contains(request.getOrigin().toString())) {
                fragment.requestMediaPermissions(true, false, request, resources);
                return;
            }
            new AlertDialog.Builder(fragment.activity)
                    .setMessage(fragment.getString(R.string.core_web_media_permission, String.valueOf(request.getOrigin())))
                    .setPositiveButton(R.string.core_web_permission_allow, new WebPermissionDialogListener(this, true, false, request, resources))
                    .setNeutralButton(R.string.core_web_permission_always, new WebPermissionDialogListener(this, true, true, request, resources))
                    .setNegativeButton(R.string.core_web_permission_deny, new WebPermissionDialogListener(this, false, false, request, resources))
                    .setCancelable(false)
                    .show();
        }
    }
}
