package com.dravator.basic.core.platform;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.module_uar.bean.param.PageInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Retries the url handling after returning from the phone binding page
class AutoLoginUtils$2 implements Function2<Integer, Intent, Unit> {

    public final FragmentActivity activity;
    public final String url;
    public final NavCallback callback;
    public final PageInfoBean pageInfoBean;

    public AutoLoginUtils$2(FragmentActivity activity, String url, NavCallback callback, PageInfoBean pageInfoBean) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
        this.pageInfoBean = pageInfoBean;
    }

    @Override
    public final Unit invoke(Integer resultCode, Intent intent) {
        // The url is handled again only when binding finished successfully.
        if (resultCode != null && resultCode == Activity.RESULT_OK) {
            AutoLoginUtils.handleUrl(activity, url, callback, pageInfoBean);
        }
        return null;
    }
}
