package com.dravator.basic.core.widget.web;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view of the app's own pages: file URLs load only where isAllowedFileUrl lets them
 * (the bundled assets here; subclasses add their own folders).
 */
public class X5AdvancedWebView extends WebView {

    public X5AdvancedWebView(Context context) {
        super(context);
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && url.regionMatches(true, 0, "file:", 0, 5) && !isAllowedFileUrl(url)) {
            return;
        }
        super.loadUrl(url);
    }

    public boolean isAllowedFileUrl(String url) {
        return url != null && url.startsWith("file:///android_asset/") && !hasParentSegment(url);
    }

    private static boolean hasParentSegment(String url) {
        return Uri.parse(url).getPathSegments().contains("..");
    }

    public void evaluateScript(String script, ValueCallback<String> callback) {
        evaluateJavascript(script, callback);
    }
}
