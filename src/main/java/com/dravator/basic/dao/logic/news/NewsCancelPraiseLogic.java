/*
 * Withdraws a praise on a news item as one BaseLogic task. Either constructor forwards a Messenger
 * or a RemoteCallbackList to BaseLogic. invokeLogic queues a RequestAction bound to
 * defaultCallBack. Its call() creates the NewsService proxy, sends params.getMapNotNull() to
 * newsCancelPraise, and returns a NewsPraiseBean from RetrofitCallManager.fetchMResponse.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to NewsService.newsCancelPraise; the reply comes back as NewsPraiseBean.
 */
public class NewsCancelPraiseLogic extends BaseLogic {

    /**
     * Assigned after super(...) returns, cast from getCommonParams().
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public NewsCancelPraiseLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public NewsCancelPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsPraiseBean>(defaultCallBack) {
            @Override
            public NewsPraiseBean call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // The reply type matches NewsAddPraiseLogic's, so add and cancel both deliver a
                // NewsPraiseBean.
                return RetrofitCallManager.fetchMResponse(NewsPraiseBean.class, service.newsCancelPraise(params.getMapNotNull()));
            }
        });
    }
}
