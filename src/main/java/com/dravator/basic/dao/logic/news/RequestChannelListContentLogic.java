/*
 * Reads a channel's content list from local storage only, with no network request, using params
 * taken from the request bundle.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

public class RequestChannelListContentLogic extends BaseLogic {
    /**
     * Initialized after the super constructor returns; the cast fails if the bundle held a
     * different params type.
     */
    public final NewsContentListParams contentListParams = (NewsContentListParams) getCommonParams();

    public RequestChannelListContentLogic(Context context, Messenger replyMessenger, Bundle data) {
        super(context, replyMessenger, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                // The stored NewsContentResult is returned exactly as the local data manager gives
                // it.
                return LogicDataManager.getInstance(context).localDataManager.getContentList(contentListParams);
            }
        });
    }

    /**
     * Same as the Messenger constructor but with a RemoteCallbackList.
     */
    public RequestChannelListContentLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }
}
