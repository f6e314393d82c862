/*
 * Loads live comments in one of three ways chosen from the bundle's params: a JSON file at a given
 * path parsed by ParseNewsUtils, the train-center comment list, or the regular live comment list.
 * The last two send the params map and get a typed result from RetrofitCallManager.fetchMResponse.
 * The JSON flag is tested first, so a JSON request ignores the page type.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.BaseDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestLiveCommentListLogic extends BaseLogic {

    /**
     * Set after super() returns; the cast throws ClassCastException when the bundle holds another
     * params type.
     */
    public final LiveCommentListParams liveCommentListParams = (LiveCommentListParams) getCommonParams();

    public RequestLiveCommentListLogic(Context context, Messenger replyMessenger, Bundle data) {
        super(context, replyMessenger, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<LiveCommentListResult>(defaultCallBack) {
            @Override
            public LiveCommentListResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                BaseDataManager baseDataManager = manager.newsDataManager;
                boolean requestJson = liveCommentListParams.isRequestJson();
                // The service is held as Object and cast to NewsService in each branch; a service
                // of another type would throw ClassCastException.
                Object service = baseDataManager.service;
                if (requestJson) {
                    Call<ResponseBody> call = ((NewsService) service).requestLiveCommentList(liveCommentListParams.getJsonPath());
                    try {
                        return ParseNewsUtils.parseLiveCommentListResult(call.execute());
                    } catch (IOException e) {
                        // Unlike the other two paths, an IOException here prints the trace and
                        // returns a freshly constructed LiveCommentListResult instead of an error
                        // result.
                        e.printStackTrace();
                        return new LiveCommentListResult();
                    }
                }
                // Only a page type equal to TRAIN_CENTER takes the train list; any other value
                // falls through to the regular list.
                if (liveCommentListParams.getPageType() == LiveCommentListParams.TRAIN_CENTER) {
                    return RetrofitCallManager.fetchMResponse(LiveCommentListResult.class,
                            ((NewsService) service).requestLiveTrainCommentList(liveCommentListParams.getMapNotNull()));
                }
                return RetrofitCallManager.fetchMResponse(LiveCommentListResult.class,
                        ((NewsService) service).requestLiveCommentList(liveCommentListParams.getMapNotNull()));
            }
        });
    }

    /**
     * Variant constructor giving the base class a RemoteCallbackList instead of a Messenger.
     */
    public RequestLiveCommentListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }
}
