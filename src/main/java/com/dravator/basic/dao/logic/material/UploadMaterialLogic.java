/*
 * Runs uploadMaterialByMap as a BaseLogic task and parses the reply as CommonResponse2, the same
 * type UploadShotToActivityLogic uses. Construction captures params. invokeLogic wraps the request
 * in a RequestAction bound to defaultCallBack, and call() performs it through
 * RetrofitCallManager.fetchMResponse.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.services.MaterialService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to MaterialService.uploadMaterialByMap; the reply comes back as CommonResponse2.
 */
public class UploadMaterialLogic extends BaseLogic {

    /**
     * Set after super(...) completes, since field initializers follow the superclass constructor.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public UploadMaterialLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public UploadMaterialLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // Nothing is sent from invokeLogic itself; the upload is made only inside the action's
        // call().
        fireConcurrenceTask(new RequestAction<CommonResponse2>(defaultCallBack) {
            @Override
            public CommonResponse2 call() {
                MaterialService service = RetrofitManager.getInstance().retrofit.create(MaterialService.class);
                return RetrofitCallManager.fetchMResponse(CommonResponse2.class, service.uploadMaterialByMap(params.getMapNotNull()));
            }
        });
    }
}
