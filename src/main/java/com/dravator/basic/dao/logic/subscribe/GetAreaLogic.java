/*
 * Fetches the area list synchronously inside a queued action. Instead of RetrofitCallManager, it
 * hands the raw Retrofit Response to ParseAreaUtils.parseAreaList. A null params is replaced by a
 * new BaseParam, and a network failure is turned into an empty AreaListBean.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import java.io.IOException;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.ParseAreaUtils;

/**
 * Sends the request params to SubscribeService.getArea; the reply comes back as AreaListBean.
 */
public class GetAreaLogic extends BaseLogic {

    /**
     * Read inside call(), where a null value is swapped for a fresh BaseParam.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public GetAreaLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetAreaLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<AreaListBean>(defaultCallBack) {
            @Override
            public AreaListBean call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // execute() blocks until the reply arrives and throws IOException only for
                // transport failures. An HTTP error status does not throw, so parseAreaList still
                // receives that Response.
                try {
                    // The server answers the areas as a bare JSON array.
                    return ParseAreaUtils.parseAreaList(service.getArea((params != null ? params : new BaseParam()).getMapNotNull()).execute());
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an IOException the callback receives a new, empty AreaListBean instead of
                    // an exception.
                    return new AreaListBean();
                }
            }
        });
    }
}
