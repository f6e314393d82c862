/*
 * Runs the createAVRoomInfo request as a BaseLogic task. params begins as the common params and
 * holds the caller's entries. invokeLogic fires a RequestAction built with defaultCallBack. When
 * it runs, call creates the ALService proxy and RetrofitCallManager.fetchMResponse turns the reply
 * into a CreateAVRoomResponse.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.allive.CreateAVRoomResponse;
import com.dravator.basic.dao.services.ALService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to ALService.createAVRoomInfo; the reply comes back as CreateAVRoomResponse.
 */
public class CreateAVRoomInfoLogic extends BaseLogic {

    /**
     * Initialised after super() returns, as Java orders it, and cast to BaseParam, which throws
     * ClassCastException for any other type.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public CreateAVRoomInfoLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public CreateAVRoomInfoLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CreateAVRoomResponse>(defaultCallBack) {
            @Override
            public CreateAVRoomResponse call() {
                ALService service = RetrofitManager.getInstance().retrofit.create(ALService.class);
                // The params map is read here, inside call.
                return RetrofitCallManager.fetchMResponse(CreateAVRoomResponse.class, service.createAVRoomInfo(params.getMapNotNull()));
            }
        });
    }
}
