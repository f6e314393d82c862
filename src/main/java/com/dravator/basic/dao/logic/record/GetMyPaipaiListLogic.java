/*
 * Requests RecordService.getMyPaipaiList and, unlike the fetchMResponse-based logics beside it,
 * turns the reply into a PaiResult with ParseNewsUtils.parseResult; invokeLogic queues the work as
 * a RequestAction built with defaultCallBack.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.services.RecordService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

/**
 * Sends the request params to RecordService.getMyPaipaiList and parses the JSON reply into PaiResult.
 */
public class GetMyPaipaiListLogic extends BaseLogic {

    /**
     * Still null while the BaseLogic constructor runs, since field initialisers follow super;
     * getCommonParams must return a BaseParam or the cast throws ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public GetMyPaipaiListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetMyPaipaiListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<PaiResult>(defaultCallBack) {
            @Override
            public PaiResult call() {
                RecordService service = RetrofitManager.getInstance().retrofit.create(RecordService.class);
                // ParseNewsUtils.parseResult takes the pending service call first and the target
                // class second, the reverse order of fetchMResponse.
                return ParseNewsUtils.parseResult(service.getMyPaipaiList(params.getMapNotNull()), PaiResult.class);
            }
        });
    }
}
