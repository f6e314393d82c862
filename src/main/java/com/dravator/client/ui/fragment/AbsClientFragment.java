/*
 * Builds a frame that holds an X5 WebView with JavaScript and DOM storage on, the user agent
 * extended, its own WebViewClient and FragmentWebChromeClient, and the bridge registered as
 * "O2OJsInterface". Page calls reach jsCallNative through the bridge, which reads their
 * "parameters" and dispatches by method name to abstract hooks that subclasses implement. The URL
 * loads on the first lazy resume, and handleString loads later URLs. onDestroyView destroys the
 * WebView and clears the field, so loads after that are skipped.
 */
package com.dravator.client.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.client.FragmentWebChromeClient;
import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.O2OJsInterface;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

/**
 * Base of the client H5 pages: an X5 WebView in a frame, the page's bridge, and the hooks the page calls.
 */
public abstract class AbsClientFragment extends AbsBaseFragment {
    /**
     * Created in onCreateView; it also serves as the container for full-screen custom views.
     */
    public FrameLayout rootView;
    /**
     * Null before onCreateView and after onDestroyView; every loader here checks it.
     */
    public WebView webView;
    /**
     * Created together with the WebView; the bridge helpers reach the WebView through its
     * fragment.
     */
    public O2OJsInterface o2OJsInterface;
    /** In instance mode, the blank page that stands for "nothing loaded". */
    public String instanceEmptyUrl;

    public abstract void doLogin(AutoLoginParams params);

    public abstract String getThemeColor();

    public abstract String getUrl();

    public abstract String getUserAgent();

    public abstract void getUserId(O2OAsyncUIDCallback callback);

    /**
     * When this returns true and getUrl is empty, onLazyLoadResume loads instanceEmptyUrl instead.
     */
    public boolean isUseInstanceMode() {
        return false;
    }

    public abstract boolean onBackPressed();

    public abstract void openNewPage(String url);

    public abstract void scanQRCode();

    public abstract void share(ShareData data, O2OPostImageCallback callback);

    public abstract void sharePostImage(Bitmap bitmap);

    public abstract void skipDuiBa(String link);

    public abstract void skipFinishTask(String taskJson);

    public abstract void skipSignInTask(String taskJson);

    /**
     * The default passes through the response the client already produced; an override can replace
     * it.
     */
    public WebResourceResponse shouldInterceptWebViewRequest(WebView view, String url, WebResourceResponse request) {
        return request;
    }

    /**
     * No-op by default. It is reached from the bridge's hideLoadingView and from every finished
     * page load.
     */
    public void loadingFinished() {
    }

    public void onPageFinished(String url) {
        // Every finished load ends the loading state, even if the page never reports it itself.
        loadingFinished();
    }

    /**
     * The page's calls; parameters is the JSON object under "parameters".
     */
    public void jsCallNative(String method, String jsonText) {
        JSONObject parameters;
        try {
            // Text that is not JSON drops the call silently. A missing "parameters" falls through
            // to an empty object.
            parameters = new JSONObject(jsonText).optJSONObject("parameters");
        } catch (Exception e) {
            return;
        }
        if (parameters == null) {
            parameters = new JSONObject();
        }
        switch (method) {
            case "login":
                // A missing "ryredirect" gives null.
                doLogin(new AutoLoginParams(parameters.optString("ryredirect", null)));
                break;
            case "getUserId": {
                // A null callback name makes handleSetUserId answer through "setUserId". The name
                // is captured, so a late answer still goes to it.
                String callbackName = parameters.optString("callback", null);
                getUserId(id -> O2OJsInterface.handleSetUserId(o2OJsInterface, callbackName, id));
                break;
            }
            case "share":
                // Gson fills title, desc, link and imgUrl from the parameters and ignores other
                // keys. The poster callback asks the page by calling getSharePoster({}).
                share(new Gson().fromJson(parameters.toString(), ShareData.class),
                        () -> O2OJsInterface.invokeJsMethod(o2OJsInterface, "getSharePoster", "{}"));
                break;
            case "scanQRCode":
                scanQRCode();
                break;
            case "openNewPage":
                // optString without a default returns "" for a missing key, so {"parameters":{}}
                // calls openNewPage("").
                openNewPage(parameters.optString("url"));
                break;
            case "skipDuiBa":
                skipDuiBa(parameters.optString("link"));
                break;
            case "skipFinishTask":
                // The task hooks get the whole JSON text, not only its parameters.
                skipFinishTask(jsonText);
                break;
            case "skipSignInTask":
                skipSignInTask(jsonText);
                break;
            // Unknown method names are ignored.
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(requireContext());
        webView = new WebView(requireContext());
        WebSettings settings = webView.getSettings();
        // The page and its bridge calls need JavaScript.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The subclass's agent is added after a space, so the default agent stays in front.
        settings.setUserAgentString(settings.getUserAgentString() + " " + getUserAgent());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AbsClientFragment.this.onPageFinished(url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Passing super's response keeps the default behaviour unless a subclass overrides
                // it.
                return shouldInterceptWebViewRequest(view, url, super.shouldInterceptRequest(view, url));
            }
        });
        webView.setWebChromeClient(new FragmentWebChromeClient(this));
        o2OJsInterface = new O2OJsInterface(this);
        // The page reaches the bridge under this global name.
        webView.addJavascriptInterface(o2OJsInterface, "O2OJsInterface");
        rootView.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Full-screen custom views are placed in this same frame, above the WebView.
        setCustomViewContainer(rootView);
        return rootView;
    }

    /** The page is loaded the first time the fragment shows. */
    @Override
    public void onLazyLoadResume() {
        // For example, instance mode with an empty getUrl loads instanceEmptyUrl; otherwise getUrl
        // is used. If the result is empty, nothing loads.
        String url = isUseInstanceMode() && TextUtils.isEmpty(getUrl()) ? instanceEmptyUrl : getUrl();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void handleString(String url) {
        // After onDestroyView the field is null, so a load posted later is dropped.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Destroyed and then nulled before super, so no later call reaches a dead WebView.
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
