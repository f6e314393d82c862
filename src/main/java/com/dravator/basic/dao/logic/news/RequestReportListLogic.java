/*
 * Fetches a live report list in one of two ways, chosen in call() by whether the params carry a
 * jsonPath. Without one, the params map goes to requestReportList and
 * RetrofitCallManager.fetchMResponse converts the response into a LiveReportListResult. With one,
 * the jsonPath String is passed to requestReportList and the body is parsed by
 * ParseNewsUtils.parseLiveReportListResult.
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
import com.dravator.basic.dao.model.params.live.ReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestReportListLogic extends BaseLogic {

    /**
     * Cast from getCommonParams in both constructors; the cast throws ClassCastException if the
     * params are not a ReportParams.
     */
    public final ReportParams reportParams;

    public RequestReportListLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        reportParams = (ReportParams) getCommonParams();
    }

    public RequestReportListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        reportParams = (ReportParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<LiveReportListResult>(defaultCallBack) {
            @Override
            public final LiveReportListResult call() {
                BaseDataManager dataManager = LogicDataManager.getInstance(context).newsDataManager;
                NewsService service = (NewsService) dataManager.service;
                // 没有 jsonPath 时按参数请求，否则按 jsonPath 请求
                if (TextUtils.isEmpty(reportParams.getJsonPath())) {
                    // TextUtils.isEmpty is true for both null and "", so either value takes this
                    // branch.
                    return RetrofitCallManager.fetchMResponse(LiveReportListResult.class,
                            service.requestReportList(reportParams.getMapNotNull()));
                }
                // Passing a String selects the requestReportList overload that takes the jsonPath
                // instead of the parameter map.
                Call<ResponseBody> call = service.requestReportList(reportParams.getJsonPath());
                try {
                    return ParseNewsUtils.parseLiveReportListResult(call.execute());
                } catch (IOException e) {
                    // Unlike the other news requests here, an IOException is not passed to Routes.
                    // The stack trace is printed and a newly constructed LiveReportListResult is
                    // returned, so the task result is a default object rather than an error
                    // result.
                    e.printStackTrace();
                    return new LiveReportListResult();
                }
            }
        });
    }
}
