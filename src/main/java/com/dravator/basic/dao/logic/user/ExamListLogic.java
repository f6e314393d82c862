/*
 * invokeLogic queues a new RequestAction on each call; its call() creates the UserService proxy,
 * reads the params map at run time and returns ExamListBean. The action is built with the
 * inherited defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.UserService;

/**
 * Sends the request params to UserService.examList; the reply comes back as ExamListBean.
 */
public class ExamListLogic extends BaseLogic {

    /**
     * Java fills this after the BaseLogic constructor returns; a param object of another type
     * throws ClassCastException on the cast.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public ExamListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public ExamListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ExamListBean>(defaultCallBack) {
            @Override
            public ExamListBean call() {
                // Retrofit.create builds a fresh interface proxy from the shared retrofit held by
                // RetrofitManager.getInstance() each time call() runs.
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                return RetrofitCallManager.fetchMResponse(ExamListBean.class, service.examList(params.getMapNotNull()));
            }
        });
    }
}
