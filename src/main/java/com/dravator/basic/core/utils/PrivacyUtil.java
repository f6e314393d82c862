package com.dravator.basic.core.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PrivacyUtil {

    public static void checkPrivacyProtocol(String str, Callback callback) {
        // The mapping runs on Schedulers.io(), and the callback is always delivered on the
        // Android main thread.
        Observable.just(str)
                .map(new SplashAdLoader(2))
                .cast(Boolean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrivacyUtil$1(callback));
    }

    public interface Callback {
        void onResult(boolean showSimple);
    }
}
