/*
 * Fetches a live report list on a concurrence task and hands the parsed LiveReportListResult to
 * the default callback. Both constructors read the request's common params from the bundle and
 * cast them to LiveReportParams. invokeLogic wraps the request in a RequestAction whose call()
 * chooses the endpoint by whether a JSON path is set.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.BaseDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 直播播报列表
 *
 * @see com.dravator.basic.dao.services.NewsService#requestLiveReportList(String)
 */
public class RequestLiveReportListLogic extends BaseLogic {


    /**
     * Set once in either constructor; if the bundle carries another params type, the cast throws
     * ClassCastException during construction.
     */
    public final LiveReportParams liveReportParams;

    /**
     * The two constructors differ only in the reply channel given to BaseLogic: a Messenger here,
     * a RemoteCallbackList below.
     */
    public RequestLiveReportListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        liveReportParams = (LiveReportParams) getCommonParams();
    }

    public RequestLiveReportListLogic(Context context, RemoteCallbackList service,
                                      Bundle data) {
        super(context, service, data);
        liveReportParams = (LiveReportParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        RequestAction<LiveReportListResult> action = new RequestAction<LiveReportListResult>(defaultCallBack) {
            @Override
            public final LiveReportListResult call() {
                BaseDataManager dataMgr = LogicDataManager.getInstance(context).newsDataManager;
                NewsService service = (NewsService) dataMgr.service;
                // With no JSON path, the query-map endpoint is used and
                // RetrofitCallManager.fetchMResponse builds the result; otherwise the JSON path
                // endpoint is called and its raw body is parsed by ParseNewsUtils.
                if (TextUtils.isEmpty(liveReportParams.getJsonPath())) {
                    return RetrofitCallManager.fetchMResponse(LiveReportListResult.class,
                            service.requestLiveReportList(liveReportParams.getMapNotNull()));
                }
                Call<ResponseBody> call = service.requestLiveReportList(liveReportParams.getJsonPath());
                try {
                    return ParseNewsUtils.parseLiveReportList(call.execute());
                } catch (IOException e) {
                    // A network failure is only printed; a newly constructed, unfilled
                    // LiveReportListResult is returned instead of an error result.
                    e.printStackTrace();
                    return new LiveReportListResult();
                }
            }

        };
        // Queues the action, which is tied to defaultCallBack, so call() runs as a concurrence
        // task.
        fireConcurrenceTask(action);
    }

}
