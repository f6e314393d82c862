/*
 * Static helpers that cannot be instantiated. toErrorResult builds a NewsContentResult marked as
 * an error, with the SERVER_FAILED code and the exception's message, and errorResult is a second
 * name for it. The other two methods wrap ARouter and the theme colour.
 */
package com.huawei.hms.adapter;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import java.io.IOException;

/** Route and result helpers: a failed news request becomes an error result that callers read through _success. */
public final class RouteBuilder {

    private RouteBuilder() {
    }

    public static NewsContentResult toErrorResult(IOException e) {
        NewsContentResult result = new NewsContentResult();
        result.statusError();
        result._responseCode = MResponse.SERVER_FAILED;
        // Throwable.getMessage may be null, and then _response is null too.
        result._response = e.getMessage();
        return result;
    }

    public static NewsContentResult errorResult(IOException e) {
        return toErrorResult(e);
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public static void setupDetailView(TextView textView) {
        textView.setTextColor(AppThemeInstance.getInstance().getAppThemeColor());
    }
}
