/*
 * Fetches a recommended short-video list from either getVideoList2 or getVideoList. call() makes
 * the choice. A type-2 site goes straight to getVideoList2. On other sites, a configured
 * shortVideoListRecommendApi value picks the endpoint, and the site type picks it when no value is
 * configured. Both paths parse the body with parseNewsContentResult and turn an IOException into
 * the result of Routes.toErrorResult.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.manager.BaseDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestRecommendVideoListLogic extends BaseLogic {

    /**
     * Read once in the constructor from getCommonParams. The cast throws ClassCastException if the
     * common params are another type.
     */
    public final RecommendVideoListParam recommendVideoListParams;

    public RequestRecommendVideoListLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        recommendVideoListParams = (RecommendVideoListParam) getCommonParams();
    }

    public RequestRecommendVideoListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        recommendVideoListParams = (RecommendVideoListParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // This check runs before the config lookup. On a type-2 site getVideoList2 is
                // therefore used even when shortVideoListRecommendApi is configured to another
                // value.
                if (SiteUtil.isVideoListType2Site()) {
                    Call<ResponseBody> videoList2 = manager.newsDataManager.service
                            .getVideoList2(recommendVideoListParams.getMapNotNull());
                    try {
                        return ParseNewsUtils.parseNewsContentResult(videoList2.execute());
                    } catch (IOException e) {
                        return Routes.toErrorResult(e);
                    }
                }
                BaseDataManager dataManager = manager.newsDataManager;
                List configList = ConfigUtils.configList;
                // 优先使用配置的接口类型，否则按站点决定
                int apiType = AppConfigHas.has("shortVideoListRecommendApi")
                        ? AppConfigInt.get("shortVideoListRecommendApi")
                        : SiteUtil.isVideoListType3Site() ? 3 : SiteUtil.isVideoListType2Site() ? 2 : 0;
                NewsService service = (NewsService) dataManager.service;
                // Only apiType 2 selects getVideoList2; 0, 3 and any other configured value use
                // getVideoList. With no config on a type-3 site, apiType is 3 and getVideoList is
                // called. With the key set to 2, getVideoList2 is called.
                Call<ResponseBody> call = apiType == 2 ? service.getVideoList2(recommendVideoListParams.getMapNotNull())
                        : service.getVideoList(recommendVideoListParams.getMapNotNull());
                try {
                    // Parsing and IOException handling are the same as in the type-2 branch above,
                    // so callers get a NewsContentResult whichever endpoint was used.
                    return ParseNewsUtils.parseNewsContentResult(call.execute());
                } catch (IOException e) {
                    return Routes.toErrorResult(e);
                }
            }
        });
    }
}
