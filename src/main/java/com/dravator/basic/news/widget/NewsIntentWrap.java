package com.dravator.basic.news.widget;

import android.content.Context;

import com.dravator.basic.core.utils.ARouterUtils;

/**
 * Opens a page of the news module from a plain link.
 */
public final class NewsIntentWrap {
    private NewsIntentWrap() {
    }

    /**
     * The link opens in the app's web page screen; type 0 is a full URL.
     */
    public static void NewsDetail(Context context, String url, int type) {
        ARouterUtils.openWebPage(context, 4, url, null, type == 0, false);
    }
}
