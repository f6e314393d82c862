package com.dravator.basic.core.js.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.HashMap;
import java.util.Map;

/** Link helpers for the JS bridge: query parsing and opening a link in the web screen. */
public final class Go2Util {

    /**
     * Parses "a=1&b=2", or the query of a url, into a map with decoded values. Null input gives
     * null; a key without "=" maps to "".
     */
    public static Map<String, String> parseUrlParams(String params) {
        if (params == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        int q = params.indexOf('?');
        String query = q >= 0 ? params.substring(q + 1) : params;
        for (String pair : query.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(key, Uri.decode(value));
        }
        return map;
    }

    /** Opens url in the web screen under title; with an empty title the page supplies its own. */
    public static void goTo(Context context, String title, String url, String imageUrl, PageInfoBean bean) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(4, title, url))
                .withParcelable("pageInfoBean", bean)
                .withBoolean("getHtmlTitle", TextUtils.isEmpty(title))
                .navigation(context);
    }
}
