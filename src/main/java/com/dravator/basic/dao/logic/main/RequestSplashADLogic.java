/*
 * Fetches splash advertisement data from a JSON URL supplied in the params and hands a
 * SplashADResult to defaultCallBack. The queued RequestAction executes the call itself and parses
 * the body with ParseNewsUtils.parseSplashAD instead of going through RetrofitCallManager. The
 * constructors cast the common params, so the bundle must carry RequestSplashADParam.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.BaseDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestSplashADLogic extends BaseLogic {
    public final RequestSplashADParam params;

    public RequestSplashADLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (RequestSplashADParam) getCommonParams();
    }


    /**
     *
     * <p>
     * Description: Send task to the service engine
     * <p/>
     *
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<SplashADResult>(defaultCallBack) {
            @Override
            public SplashADResult call() {
                BaseDataManager dataManager = LogicDataManager.getInstance(context).getMainDataManager();
                // The whole address comes from params.getJsonUrl(); nothing is prefixed or
                // appended here.
                Call call = ((MainService) dataManager.service).requestSplashAD(params.getJsonUrl());
                SplashADResult rsp = null;
                // execute() blocks until the response arrives. An IOException is logged and
                // replaced by a fresh SplashADResult, so a network failure yields an empty result
                // instead of an exception reaching the queue.
                try {
                    rsp = ParseNewsUtils.parseSplashAD(call.execute());
                } catch (IOException e) {
                    e.printStackTrace();
                    rsp = new SplashADResult();
                }

                return rsp;
            }
        });
    }

    public RequestSplashADLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
        params = (RequestSplashADParam) getCommonParams();
    }

}
