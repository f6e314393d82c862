/*
 * Handles the channel lookup result emitted by an RxJava stream. A channel whose source type is
 * link is opened through ParseUrl, and every other outcome opens a virtual channel with the stored
 * fallback.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.core.js.tools.ParseUrl;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ARouterUtilsChannelByCodeObserver implements Observer<ChannelBean> {

    public final Context context;
    public final String fallback;

    public ARouterUtilsChannelByCodeObserver(Context context, String fallback) {
        this.context = context;
        this.fallback = fallback;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ChannelBean bean) {
        // Falls back when the bean is null, when it is not a link, or when ParseUrl returns false
        // for its link URL.
        if (bean != null && TextUtils.equals("link", bean.getSourceType())) {
            PageInfoBean pageInfoBean = new PageInfoBean(bean.getName());
            if (!ParseUrl.Companion.parse(context, bean.getLinkUrl(), pageInfoBean)) {
                ARouterUtils.openVirtualChannel(context, null, null, fallback);
            }
        } else {
            ARouterUtils.openVirtualChannel(context, null, null, fallback);
        }
    }

    /**
     * Errors also fall back. A stream that completes with no item opens nothing, because
     * onComplete is empty.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ARouterUtils.openVirtualChannel(context, null, null, fallback);
    }

    @Override
    public void onComplete() {

    }
}
