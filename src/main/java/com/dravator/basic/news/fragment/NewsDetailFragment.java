package com.dravator.basic.news.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.core.base.JsValueCallback;
import com.dravator.basic.news.R;
import com.tencent.smtt.sdk.WebView;

/**
 * An article shown inside a fragment: the link from the bundle key "url" loads in the web view, and
 * the loaded page's title is read back once it has finished.
 */
public class NewsDetailFragment extends BaseWebViewFragment {

    @Override
    public int getContentView() {
        return R.layout.fragment_news_detail_web;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        view.evaluateJavascript("document.title", new JsValueCallback(4));
    }

    public static void handleEvalResult(String result) {
        Logger.debug("NewsDetailFragment", result);
    }
}
