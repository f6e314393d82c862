/*
 * Downloads runType.json from the app theme's base URL and turns its runType field into the
 * response's success flag. call() builds the URL, fetches and parses it through
 * RetrofitCallManager, then overrides _success before defaultCallBack receives it. No params are
 * read.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestRunTypeJsonLogic extends BaseLogic {

    public RequestRunTypeJsonLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * <p>
     * Description: Send task to the service engine
     * <p/>
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<RunTypeJsonResponse>(defaultCallBack) {

            @Override
            public RunTypeJsonResponse call() {
                // The path is appended directly, so the base URL needs a trailing slash: "base/"
                // gives "base/json/runType.json".
                Call requestRunTypeJson = LogicDataManager.getInstance(context)
                        .newsDataManager.service.requestRunTypeJson(AppThemeInstance.getInstance().getAppTheme().getBaseUrl()+"json/runType.json");
                RunTypeJsonResponse response = RetrofitCallManager.fetchMResponse(RunTypeJsonResponse.class, requestRunTypeJson);
                // Success depends only on this value, case-insensitively: "high" or "HIGH" gives
                // true, and any other value or null gives false, replacing whatever status parsing
                // set.
                response._success = "high".equalsIgnoreCase(response.getRunType());
                return response;
            }
        });
    }

    public RequestRunTypeJsonLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
