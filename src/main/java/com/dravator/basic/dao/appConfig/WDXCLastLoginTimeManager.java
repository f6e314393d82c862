package com.dravator.basic.dao.appConfig;

import com.blankj.utilcode.util.SPUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the time the user was last in the app (KEY_LAST_LOGIN_TIME, ms): stamped on coming to the
 * foreground, once a minute while there, and on going to the background.
 */
public class WDXCLastLoginTimeManager {

    static final String KEY_LAST_LOGIN_TIME = "WDXC_LAST_LOGIN_TIME";
    private static Disposable timer;

    public static synchronized void onForeground() {
        stamp();
        if (timer == null || timer.isDisposed()) {
            timer = Observable.interval(1, TimeUnit.MINUTES, Schedulers.io())
                    .subscribe(WDXCLastLoginTimeManager::onTimerTick);
        }
    }

    public static synchronized void onBackground() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
        stamp();
    }

    public static void onTimerTick(Long tick) {
        stamp();
    }

    /**
     * Stamps the time, then hands the result on to the callback.
     */
    public static Object onUploadDownloadLog(Function1<Object, Object> callback, Object result) {
        stamp();
        return callback.invoke(result);
    }

    private static void stamp() {
        SPUtils.getInstance().put(KEY_LAST_LOGIN_TIME, System.currentTimeMillis());
    }
}
