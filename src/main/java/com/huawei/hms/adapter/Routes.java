/*
 * Static helpers that cannot be instantiated. toErrorResult delegates to RouteBuilder, so both
 * classes build the same error result. build returns a Postcard so the caller can add extras, such
 * as withWebBean, before navigating. navigate builds and navigates in one step with no extras.
 */
package com.huawei.hms.adapter;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.io.IOException;

import okhttp3.MediaType;

/** The app's shared helpers for routes, web pages, theme colour and request results. */
public final class Routes {

    private Routes() {
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void applyThemeTextColor(TextView textView) {
        textView.setTextColor(AppThemeInstance.getInstance().getAppThemeColor());
    }

    /**
     * Stores a new WebBean under key on the given postcard and returns that postcard, so calls can
     * be chained.
     */
    public static Postcard withWebBean(int type, String title, String url, Postcard postcard, String key) {
        return postcard.withParcelable(key, new WebBean(type, title, url));
    }

    public static boolean mediaTypeContains(String part, MediaType mediaType) {
        // A substring match on the whole media type text, so "json" matches "application/json;
        // charset=utf-8".
        return mediaType.toString().contains(part);
    }

    public static NewsContentResult toErrorResult(IOException e) {
        return RouteBuilder.toErrorResult(e);
    }
}
