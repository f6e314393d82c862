package com.dravator.basic.core.utils;

import android.text.TextUtils;

import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PrivacyUtil$1 implements Observer<Boolean> {
    public final PrivacyUtil.Callback callback;

    public PrivacyUtil$1(PrivacyUtil.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    /**
     * RxJava 2 does not allow map to return null, so bool is never null here.
     */
    @Override
    public final void onNext(Boolean bool) {
        // 未配置该项时按站点判断
        boolean useSitePrivacyProtocol = AppConfigHas.contains("useSitePrivacyProtocol")
                ? AppConfigBoolean.getBoolean("useSitePrivacyProtocol")
                : TextUtils.equals("SITE_ID_PLACEHOLDER", "SITE_ID_PLACEHOLDER");
        // A configured useSitePrivacyProtocol takes precedence. When it is absent, the fallback
        // compares two equal literals, which is true, so the result is false.
        if (useSitePrivacyProtocol) {
            this.callback.onResult(false);
            return;
        }
        this.callback.onResult(bool);
    }

    @Override
    public final void onError(Throwable th) {
        // Any failure in the mapping is reported as false, so the callback always fires exactly
        // once.
        this.callback.onResult(false);
    }

    @Override
    public final void onComplete() {
    }
}
