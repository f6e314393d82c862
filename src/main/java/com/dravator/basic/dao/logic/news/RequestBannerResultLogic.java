/*
 * Loads the carousel (banner) list, returning a locally cached copy when it is still fresh and
 * otherwise fetching it from the news service. The params from the request bundle pick both the
 * cache entry and which of three service calls is made. A successful network result is stamped
 * with the current time and a version, then saved under the same params for the next call, while
 * I/O errors come back as error results rather than exceptions.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestBannerResultLogic extends BaseLogic {

    /**
     * Set by a field initializer, so it runs only after the super constructor has returned; the
     * cast throws ClassCastException if the common params are another type.
     */
    public final CarouseListParams carouselParams = (CarouseListParams) getCommonParams();

    public RequestBannerResultLogic(Context context, Messenger replyMessenger, Bundle data) {
        super(context, replyMessenger, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                LocalDataManager localDataManager = manager.localDataManager;
                NewsContentResult cached = localDataManager.getCarouselList(carouselParams);
                // Use the cached banner while it is fresh and its non-zero version still matches
                if (cached != null && System.currentTimeMillis() - cached.getSaveTime() <= ConfigUtils.getCacheValidTime()
                        && carouselParams.getVersion() == cached.getVersion() && carouselParams.getVersion() != 0L) {
                    // Example: with request version 5, cached version 5 and a save made 1000 ms
                    // ago, this returns when getCacheValidTime() is at least 1000; a request
                    // version of 0 never reaches this line.
                    return cached;
                }
                NewsContentResult result;
                // Branch order sets precedence: a non-empty JSON path wins even when a site code
                // is also set, a site code comes next, and otherwise the plain carousel list is
                // requested.
                if (!TextUtils.isEmpty(carouselParams.getCarouselJsonPath())) {
                    Call<ResponseBody> call = manager.newsDataManager.service
                            .requestCarouseListJson(carouselParams.getCarouselJsonPath());
                    try {
                        result = ParseNewsUtils.parseNewsContentResult(call.execute());
                    } catch (IOException e) {
                        // An IOException is not thrown out of call(). The value from
                        // Routes.toErrorResult(e) becomes the result, and its _success is read
                        // below.
                        result = Routes.toErrorResult(e);
                    }
                } else if (!TextUtils.isEmpty(carouselParams.getSiteCode())) {
                    Call<ResponseBody> call = manager.newsDataManager.service
                            .requestShareCarouseList(carouselParams.getMapNotNull());
                    try {
                        result = ParseNewsUtils.parseNewsContentResult(call.execute());
                    } catch (IOException e) {
                        result = Routes.toErrorResult(e);
                    }
                } else {
                    Call<ResponseBody> call = manager.newsDataManager.service
                            .requestCarouseList(carouselParams.getMapNotNull());
                    try {
                        result = ParseNewsUtils.parseNewsContentResult(call.execute());
                    } catch (IOException e) {
                        result = Routes.toErrorResult(e);
                    }
                }
                // A failed result is returned unstamped and unsaved, so any older cached entry
                // stays in place.
                if (result._success) {
                    result.setSaveTime(System.currentTimeMillis());
                    // A response with version 0 takes the request's version, e.g. request 7 and
                    // response 0 save version 7, so a later request with version 7 can pass the
                    // cache check.
                    if (result.getVersion() == 0L) {
                        result.setVersion(carouselParams.getVersion());
                    }
                    localDataManager.saveCarouselList(carouselParams, result);
                }
                return result;
            }
        });
    }

    /**
     * Same as the Messenger constructor, but hands a RemoteCallbackList to the base class.
     */
    public RequestBannerResultLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }
}
