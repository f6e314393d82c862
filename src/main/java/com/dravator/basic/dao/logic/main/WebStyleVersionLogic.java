/*
 * Fetches the web style version, marks the result successful when it carries a version string, and
 * passes it to defaultCallBack. call() takes the main service's no-argument request and parses it
 * with RetrofitCallManager.fetchMResponse into a WebStyleVersionResult. It then adjusts the
 * result's status.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class WebStyleVersionLogic extends BaseLogic {

    public WebStyleVersionLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    /**
     * <p>
     * Description: Send task to the service engine
     * <p/>
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<WebStyleVersionResult>(defaultCallBack) {

            @Override
            public WebStyleVersionResult call() {
                Call webStyleVersion = LogicDataManager.getInstance(context)
                        .getMainDataManager().service.requestWebStyleVersion();
                WebStyleVersionResult response = RetrofitCallManager.fetchMResponse(WebStyleVersionResult.class, webStyleVersion);
                // A null parse result passes through as null. A result with an empty or null
                // version keeps whatever status it came back with, while any non-empty value such
                // as "3" triggers statusOK.
                if (response != null && !TextUtils.isEmpty(response.getV())) {
                    response.statusOK();
                }
                return response;
            }
        });
    }

    public WebStyleVersionLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
    }
}
