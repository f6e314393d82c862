package com.dravator.basic.core.platform;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.model.others.DuiBaUrlData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AutoLoginUtils$4 implements Observer<DuiBaUrlData> {

    public final String url;
    public final Context context;

    public AutoLoginUtils$4(Context context, String url) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(DuiBaUrlData t) {
        // Unlike AutoLoginUtils$3, the base url is only checked for being non-empty, not for http
        // or https.
        String realUrl = t.isSuccess() && !TextUtils.isEmpty(t.getBaseUrl()) ? t.getBaseUrl() : url;
        AutoLoginUtils.openO2OClient(context, realUrl, null, null, true);
    }

    @Override
    public final void onError(Throwable throwable) {
        // Errors still open the original url, with judge true.
        AutoLoginUtils.openO2OClient(context, url, null, null, true);
    }

    @Override
    public final void onComplete() {
    }
}
