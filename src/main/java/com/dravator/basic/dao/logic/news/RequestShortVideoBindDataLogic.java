/*
 * Fetches the data bound to a short video. call() passes the getMapNotNull map of shortVideoParams
 * to requestShortVideoBindData, hands the resulting Call to RetrofitCallManager.fetchMResponse
 * with ShortVideoBindDataResult.class, and returns whatever that yields. The action is queued
 * through fireConcurrenceTask with defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

public class RequestShortVideoBindDataLogic extends BaseLogic {

    /**
     * Read once in the constructor; the cast throws ClassCastException when the common params are
     * another type.
     */
    public final ShortVideoParams shortVideoParams;

    public RequestShortVideoBindDataLogic(Context context, Messenger callback, Bundle bundle) {
        super(context,callback,bundle);
        shortVideoParams=(ShortVideoParams) getCommonParams();
    }

    public RequestShortVideoBindDataLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context,callback,bundle);
        shortVideoParams=(ShortVideoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ShortVideoBindDataResult>(defaultCallBack) {
            @Override
            public final ShortVideoBindDataResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // There is no try/catch here, so any handling of a failed request is left to
                // fetchMResponse.
                return RetrofitCallManager.fetchMResponse(ShortVideoBindDataResult.class,
                        manager.newsDataManager.service
                                .requestShortVideoBindData(shortVideoParams.getMapNotNull()));
            }
        });
    }
}
