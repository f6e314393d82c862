package com.dravator.basic.core.platform;

import android.content.Context;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.module_uar.bean.param.PageInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Retries the url handling once the user has logged in
class AutoLoginUtils$1 implements Function0<Unit> {

    public final Context context;
    public final String url;
    public final NavCallback callback;
    public final PageInfoBean pageInfoBean;

    public AutoLoginUtils$1(Context context, String url, NavCallback callback, PageInfoBean pageInfoBean) {
        this.context = context;
        this.url = url;
        this.callback = callback;
        this.pageInfoBean = pageInfoBean;
    }

    @Override
    public final Unit invoke() {
        // Runs all of handleUrl again, so after login the url may still go on to phone binding or
        // the client route.
        AutoLoginUtils.handleUrl(context, url, callback, pageInfoBean);
        return null;
    }
}
