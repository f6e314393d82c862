package com.dravator.xinhuasdk.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * System WebView of the web pages; Browsers hands a link to an outside browser.
 */
public class HAdvancedWebView extends WebView {

    public interface IScrollChangeListener {
        default void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }

    public HAdvancedWebView(Context context) {
        super(context);
    }

    public HAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Browsers {

        /** Opens the link in whatever browser the user picks; returns false when none is there. */
        public static boolean openUrl(Activity context, String url) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        public static boolean openInBrowser(Activity context, String url) {
            return openUrl(context, url);
        }
    }
}
