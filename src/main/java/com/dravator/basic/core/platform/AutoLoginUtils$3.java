package com.dravator.basic.core.platform;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dravator.basic.dao.model.others.O2OUrlData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Opens the url from the login url request. It goes to the dispatching callback when one is given,
 * otherwise to the O2O page.
 */
class AutoLoginUtils$3 implements Observer<O2OUrlData> {

    public final String url;
    public final AutoLoginUtils.UrlCallback dispatchingCallback;
    public final Context context;

    public AutoLoginUtils$3(Context context, String url, AutoLoginUtils.UrlCallback dispatchingCallback) {
        this.url = url;
        this.dispatchingCallback = dispatchingCallback;
        this.context = context;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(O2OUrlData t) {
        // Fall back to the original url unless a valid login url came back
        String realUrl;
        // Only http or https urls count, as checked by URLUtil.isNetworkUrl.
        if (t.isSuccess() && !TextUtils.isEmpty(t.getUrl()) && URLUtil.isNetworkUrl(t.getUrl())) {
            realUrl = t.getUrl();
        } else {
            realUrl = url;
        }
        if (dispatchingCallback != null) {
            dispatchingCallback.loadPageUrl(realUrl);
            return;
        }
        AutoLoginUtils.openO2OClient(context, realUrl, null, null, false);
    }

    @Override
    public final void onError(Throwable throwable) {
        // On failure the original url is loaded the same way, so the page still opens without auto
        // login.
        if (dispatchingCallback != null) {
            dispatchingCallback.loadPageUrl(url);
            return;
        }
        AutoLoginUtils.openO2OClient(context, url, null, null, false);
    }

    @Override
    public final void onComplete() {
    }
}
