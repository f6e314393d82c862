/*
 * Runs one of three jobs chosen by kind, and payload must have the type that kind expects. Kinds 0
 * and 1 do no I/O here. They return an Observable for a news request keyed by the params' content
 * id, or an empty one when there is no id. Any other kind treats payload as a Context and sends an
 * app-open report synchronously, then returns Boolean.TRUE.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.dravator.basic.dao.manager.BaseDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.main.OpenAppParams;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;
import com.dravator.basic.dao.presenter.user.CallbackDispatcher;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.NewsService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import retrofit2.Call;

public final class ShortVideoCallable implements Callable {
    public final int kind;
    public final Object payload;

    public ShortVideoCallable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ObservableSource observableSource;
        switch (this.kind) {
            case 0:
                ShortVideoParams shortVideoParams = (ShortVideoParams) this.payload;
                Pattern pattern = ContentGoodsLinkLoader.LINK_PATTERN;
                // A null params object or a blank content id skips the request, so subscribers
                // just complete.
                if (shortVideoParams == null || TextUtils.isEmpty(shortVideoParams.getContentId())) {
                    observableSource = Observable.empty();
                } else {
                    // The request takes the params' non-null map, and each response is mapped
                    // through CallbackDispatcher with code 6.
                    observableSource = RetrofitManager.getInstance().retrofit.create(NewsService.class).requestContentPicLink(shortVideoParams.getMapNotNull()).map(new CallbackDispatcher(6));
                }
                return observableSource;
            case 1:
                // Payload must be non-null here, since the content id is read without a null
                // check.
                ShortVideoParams bindDataParams = (ShortVideoParams) this.payload;
                Pattern linkPattern = ContentGoodsLinkLoader.LINK_PATTERN;
                if (!TextUtils.isEmpty(bindDataParams.getContentId())) {
                    // CallbackAdapter gets the same params object, so the mapping step can read
                    // the request's fields.
                    return RetrofitManager.getInstance().retrofit.create(NewsService.class).requestShortVideoBindDataAsync(bindDataParams.getMapNotNull()).map(new CallbackAdapter(1, bindDataParams));
                }
                observableSource = Observable.empty();
                return observableSource;
            default:
                // Any kind other than 0 or 1 lands here, so payload must be a Context.
                Context context = (Context) this.payload;
                try {
                    BaseDataManager manager = LogicDataManager.getInstance(context).getMainDataManager();
                    OpenAppParams openAppParams = new OpenAppParams();
                    openAppParams.setVersion(AppUtils.getAppVersionName());
                    // The market value comes from the manifest meta-data key UMENG_CHANNEL.
                    openAppParams.setMarket(MetaDataUtils.readMetaData("UMENG_CHANNEL"));
                    openAppParams.setBrand(Build.BRAND);
                    // The main data manager's service is cast to MainService, so it must be one.
                    Call<Void> requestOpenApp = ((MainService) manager.service).requestOpenApp(openAppParams.getMapNotNull());
                    try {
                        // execute() blocks the calling thread until the server answers, so this
                        // branch cannot run on Android's main thread.
                        requestOpenApp.execute();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    new CommonResponse();
                } catch (Exception e) {
                    Logger.error("OpenAppReporter report error", e);
                }
                // Reached after success and after every caught failure alike, so the result does
                // not report whether the call worked.
                return Boolean.TRUE;
        }
    }
}
