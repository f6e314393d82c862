/*
 * Wraps one request as a task: invokeLogic gives fireConcurrenceTask a RequestAction typed to
 * ExamDetailBean, and call() builds the service, reads params and returns the reply. The inherited
 * defaultCallBack goes with the action.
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
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.UserService;

/**
 * Sends the request params to UserService.examDetail; the reply comes back as ExamDetailBean.
 */
public class ExamDetailLogic extends BaseLogic {

    /**
     * Runs after super(), so BaseLogic's constructor has already used the Bundle.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Both constructors pass their arguments straight to BaseLogic, differing only in the reply
     * channel type, Messenger or RemoteCallbackList.
     */
    public ExamDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public ExamDetailLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ExamDetailBean>(defaultCallBack) {
            @Override
            public ExamDetailBean call() {
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                // Keep this class literal in step with the RequestAction type argument.
                return RetrofitCallManager.fetchMResponse(ExamDetailBean.class, service.examDetail(params.getMapNotNull()));
            }
        });
    }
}
