/*
 * Decides whether a points task for a code may still award today, fetches the remote rule list
 * when it may, and reports the result through the callback. The callback receives the matching
 * enabled task, or null when no award should happen. The decision uses login state, the last
 * stored award response for the code and, for reading and short-video tasks, a per-item daily
 * cache entry.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.dao.ACache;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.integral.IntegralTaskData;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.services.MainService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class IntegralUtil {
    /*
     * 添加积分前检查今日是否还需请求积分规则，不需要时回调 null
     */
    public static void addIntegralIfEligible(Context context, String id, String code, Function1<? super IntegralTaskData, Unit> callback) {
        if (UserCache.getInstance().isLogin()) {
            AddIntegralResponse back = new LocalDataManager(Utils.getContext()).getAddIntegralResponse(code);
            // The first 10 characters of both values are compared as the date part, so the stored
            // time must have at least 10 characters.
            String todayString = DateUtils.currentDateTime().substring(0, 10);
            // No stored award for this code, or one from an earlier day, always leads to a fresh
            // rule fetch.
            if (back == null || TextUtils.isEmpty(back.getTime()) || !todayString.equals(back.getTime().substring(0, 10))) {
                fetchIntegralRule(context, code, callback);
            } else if (back.getPower() != 0) {
                if (TextUtils.equals(code, "watchShortVideo") || TextUtils.equals(code, "read")) {
                    LocalDataManager localDataManager = new LocalDataManager(Utils.getContext());
                    String userId = localDataManager.getCurrentUserId();
                    AddIntegralResponse addIntegralResponse = null;
                    ACache cache = localDataManager.cache;
                    if (id != null && code != null && !TextUtils.isEmpty(userId) && cache != null) {
                        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                        // The key is the date, item id, code and user id run together: id "55",
                        // code "read" and user "u1" give that day's yyyyMMdd followed by
                        // "55readu1".
                        String sb = dateFormat.format(new Date()) +
                                id +
                                code +
                                userId;
                        addIntegralResponse = cache.getAsObject(AddIntegralResponse.class, sb);
                    }
                    // Only a missing cache entry for this item and day leads to a fetch; an
                    // existing entry returns null.
                    if (addIntegralResponse == null) {
                        fetchIntegralRule(context, code, callback);
                    } else {
                        //不增加积分
                        callback.invoke(null);
                    }
                } else {
                    fetchIntegralRule(context, code, callback);
                }
            } else {
                //不增加积分
                callback.invoke(null);
            }
        }else {
            //不增加积分
            callback.invoke(null);
        }
    }

    public static void fetchIntegralRule(Context context, String code, Function1<? super IntegralTaskData, Unit> callback) {
        // The rule list is requested on an io thread and delivered on the main thread, so the
        // callback runs on the main thread.
        RetrofitManager.getInstance().retrofit.create(MainService.class)
                .requestIntegralTask("https://www.portal.example/json/integral/rule.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(context))
                .subscribe(new Observer<IntegralTaskResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(IntegralTaskResponse tempBean) {
                        if (tempBean != null) {
                            List<IntegralTaskData> resultBean = tempBean.getList();
                            if (resultBean != null) {
                                for (IntegralTaskData taskBean : resultBean) {
                                    String taskCode = taskBean.getCode();
                                    // The callback runs once for each entry whose code matches and
                                    // whose power is 1; if none matches, onNext never calls it and
                                    // no null is delivered.
                                    if (TextUtils.equals(code, taskCode) && taskBean.getPower() == 1) {
                                        // 返回匹配的积分任务
                                        callback.invoke(taskBean);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports null.
                        callback.invoke(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    };
}
