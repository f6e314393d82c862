/*
 * Returns style-card news content from the local cache while it is fresh enough, and otherwise
 * from one of three endpoints. LocalDataManager reads and writes the cache through getStyleCards
 * and saveStyleCards, both given the same params. Successful network results are stamped with a
 * save time and a version before being stored. Failed results are returned without touching the
 * cache.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.huawei.hms.adapter.RouteBuilder;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * request cache news style card List
 * then save this
 */
public class RequestNewsStyleCardLogic extends BaseLogic {


    /**
     * Cast from the bundle's common params in either constructor.
     */
    public final NewsStyleCardParams styleCardParams;

    public RequestNewsStyleCardLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        styleCardParams = (NewsStyleCardParams) getCommonParams();
    }

    public RequestNewsStyleCardLogic(Context context, RemoteCallbackList service,
                                     Bundle data) {
        super(context, service, data);
        styleCardParams = (NewsStyleCardParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        RequestAction<NewsContentResult> action = new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {

                LogicDataManager manager = LogicDataManager.getInstance(context);
                LocalDataManager localDataManager = manager.localDataManager;
                NewsContentResult cached = localDataManager.getStyleCards(styleCardParams);
                // the cache is used while it is fresh, unless a pull refresh brings a different version
                if (cached != null
                        && System.currentTimeMillis() - cached.getSaveTime() <= ConfigUtils.getCacheExpireTime()
                        && (!styleCardParams.isPullRefresh()
                        || styleCardParams.getVersion() == cached.getVersion() && styleCardParams.getVersion() != 0L)) {
                    // Age is measured in milliseconds against ConfigUtils.getCacheExpireTime(). On
                    // a pull refresh the cache is used only when the versions match and the
                    // version is nonzero. So a pull refresh with version 0 always refetches, while
                    // version 5 against a cached 5 returns the cached copy.
                    return cached;
                }
                NewsContentResult result;
                // Endpoint priority: a JSON path first, then a site code for the share list,
                // otherwise the plain style card list with the query map.
                if (!TextUtils.isEmpty(styleCardParams.getStyleCardJsonPath())) {
                    Call<ResponseBody> call = manager.newsDataManager.service
                            .requestStyleCardJsonList(styleCardParams.getStyleCardJsonPath());
                    try {
                        result = ParseNewsUtils.parseNewsContent(call.execute());
                    } catch (IOException e) {
                        // Each branch turns an IOException into an error result, so result is
                        // always assigned before the success check.
                        result = RouteBuilder.errorResult(e);
                    }
                } else if (!TextUtils.isEmpty(styleCardParams.getSiteCode())) {
                    Call<ResponseBody> call = manager.newsDataManager.service
                            .requestShareStyleCardList(styleCardParams.getMapNotNull());
                    try {
                        result = ParseNewsUtils.parseNewsContent(call.execute());
                    } catch (IOException e) {
                        result = RouteBuilder.errorResult(e);
                    }
                } else {
                    Call<ResponseBody> call = manager.newsDataManager.service
                            .requestStyleCardList(styleCardParams.getMapNotNull());
                    try {
                        result = ParseNewsUtils.parseNewsContent(call.execute());
                    } catch (IOException e) {
                        result = RouteBuilder.errorResult(e);
                    }
                }
                // Only successful results are stored; an error result leaves any older cached
                // entry in place.
                if (result._success) {
                    // The expiry check above measures from this time.
                    result.setSaveTime(System.currentTimeMillis());
                    if (result.getVersion() == 0L) {
                        // Example: params version 12 and a response version of 0 store 12, so a
                        // later pull refresh with version 12 inside the expiry window hits the
                        // cache.
                        result.setVersion(styleCardParams.getVersion());
                    }
                    localDataManager.saveStyleCards(styleCardParams, result);
                }

                return result;
            }

        };
        fireConcurrenceTask(action);
    }

}
