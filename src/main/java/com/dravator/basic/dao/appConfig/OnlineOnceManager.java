package com.dravator.basic.dao.appConfig;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.services.MainService;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Records one online report per start: once the app has run for the keepOnline task's limit, the
 * statistics services hear keepOnline() a single time.
 */
public class OnlineOnceManager {

    private static final OnlineOnceManager INSTANCE = new OnlineOnceManager();

    private Disposable disposable;

    public static OnlineOnceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startRecord() {
        cancelRecord();
        disposable = RetrofitManager.getInstance().retrofit.create(MainService.class)
                .requestIntegralTask(OnlineManager.TASK_LIST_URL)
                .map(OnlineManager::parseKeepOnlineLimit)
                .onErrorReturn(OnlineManager::fallbackOnlineSecond)
                .flatMap(seconds -> Observable.timer(seconds, TimeUnit.SECONDS))
                .onErrorResumeNext(OnlineOnceManager::fallbackOnError)
                .subscribeOn(Schedulers.io())
                .subscribe(tick -> OnlineManager.keepOnline());
    }

    public synchronized void cancelRecord() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * A failed report ends quietly: the next start tries again.
     */
    public static Observable<Long> fallbackOnError(Throwable throwable) {
        return Observable.empty();
    }
}
