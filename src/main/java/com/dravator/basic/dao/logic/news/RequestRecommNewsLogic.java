/*
 * Fetches recommended news. invokeLogic wraps a single request in a RequestAction and passes it to
 * fireConcurrenceTask together with defaultCallBack. The action's call() builds the service Call,
 * runs it and returns the parsed NewsContentResult. The parameters are read once, in the
 * constructor, so the request always uses the params taken from the bundle given at construction.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 获取推荐新闻
 */
public class RequestRecommNewsLogic extends BaseLogic {

    /**
     * Set from getCommonParams in both constructors. The cast throws ClassCastException when the
     * common params are not a RecommNewsParams.
     */
    public final RecommNewsParams recommNewsParams ;

    public RequestRecommNewsLogic(Context context , Messenger callback , Bundle bundle ) {
        super(context , callback , bundle);
        recommNewsParams = (RecommNewsParams) getCommonParams();
    }

    /**
     * Same as the Messenger constructor, except for the callback type handed to BaseLogic.
     */
    public RequestRecommNewsLogic(Context context , RemoteCallbackList callback, Bundle bundle ) {
        super(context, callback, bundle);
        recommNewsParams = (RecommNewsParams) getCommonParams();
    }



    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // The request is built from the getMapNotNull map alone. Creating the Call sends
                // nothing; the request goes out only when execute() runs below.
                Call<ResponseBody> call = manager.newsDataManager.service
                        .requestRecommNews(recommNewsParams.getMapNotNull());
                try {
                    // execute() is synchronous and blocks the thread running call(). Only
                    // IOException is caught, and what Routes returns for it becomes the task
                    // result.
                    return ParseNewsUtils.parseNewsContentResult(call.execute());
                } catch (IOException e) {
                    return Routes.toErrorResult(e);
                }
            }
        });
    }
}
