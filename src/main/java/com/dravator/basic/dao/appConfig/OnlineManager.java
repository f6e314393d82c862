/*
 * Starts one repeating timer per process whose period comes from the remote integral task list:
 * the list is fetched, reduced to the keepOnline limit, and turned into an interval that calls
 * keepOnline on every statistics service. startRecord and cancelRecord share the one Disposable
 * under the instance lock, so a new start always ends the previous timer first.
 */
package com.dravator.basic.dao.appConfig;

import android.text.TextUtils;
import android.util.Log;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.service.statistic.BaseStatisticsService;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.dao.model.response.integral.IntegralTaskData;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.services.MainService;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Records that the user is online: every N seconds while the app runs, each statistics service
 * hears keepOnline(). N is the limit of the "keepOnline" integral task, or DEFAULT_SECONDS when
 * the task list can't be had.
 */
public class OnlineManager {

    static final String TASK_LIST_URL = "https://www.portal.example/json/integral/rule.json";
    static final String KEEP_ONLINE_CODE = "keepOnline";
    static final int DEFAULT_SECONDS = 300;
    private static final String TAG = "OnlineManager";
    private static final OnlineManager INSTANCE = new OnlineManager();

    private Disposable disposable;

    public static OnlineManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startRecord() {
        cancelRecord();
        // A failed request or unreadable list becomes DEFAULT_SECONDS through onErrorReturn, so
        // the timer still starts; with a limit of 60 the first report comes after 60 s and then
        // every 60 s.
        disposable = RetrofitManager.getInstance().retrofit.create(MainService.class)
                .requestIntegralTask(TASK_LIST_URL)
                .map(OnlineManager::parseKeepOnlineLimit)
                .onErrorReturn(OnlineManager::fallbackOnlineSecond)
                .flatMap(OnlineManager::resolveOnlineTaskSecond)
                .subscribeOn(Schedulers.io())
                .subscribe(tick -> keepOnline(), OnlineManager::logTimerError);
    }

    public synchronized void cancelRecord() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * Package-visible so OnlineOnceManager reuses the same loop over the services.
     */
    static void keepOnline() {
        for (BaseStatisticsService service : AppStatisticUtils.getInstance().services) {
            service.keepOnline();
        }
    }

    /**
     * The limit in seconds of the enabled keepOnline task; DEFAULT_SECONDS without one.
     */
    public static Integer parseKeepOnlineLimit(IntegralTaskResponse response) {
        if (response != null && response.getList() != null) {
            for (IntegralTaskData task : response.getList()) {
                // The first task meeting all three conditions wins; e.g. keepOnline with power 0
                // or limit 0 is skipped, and a list with no other match yields 300.
                if (TextUtils.equals(KEEP_ONLINE_CODE, task.getCode()) && task.getPower() == 1 && task.getLimit() > 0) {
                    return task.getLimit();
                }
            }
        }
        return DEFAULT_SECONDS;
    }

    public static Integer fallbackOnlineSecond(Throwable throwable) {
        return DEFAULT_SECONDS;
    }

    public static Observable<Long> resolveOnlineTaskSecond(Integer seconds) {
        return Observable.interval(seconds, seconds, TimeUnit.SECONDS);
    }

    /**
     * An exception thrown by a service's keepOnline, or any later error, ends the subscription and
     * lands here; the timer stays stopped until startRecord runs again.
     */
    public static void logTimerError(Throwable throwable) {
        Log.w(TAG, "online record stopped", throwable);
    }
}
