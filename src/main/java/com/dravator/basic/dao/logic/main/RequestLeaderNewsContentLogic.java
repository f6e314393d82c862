/*
 * Requests a page of leader news content and delivers a NewsContentResult through defaultCallBack.
 * The queued RequestAction chooses between two endpoints by package name. One app sends the
 * caller's LeaderNewsContentParams unchanged, and every other app rewrites them into a
 * LeaderNewsContentListParams label query. Unlike the files that use RetrofitCallManager, the call
 * is executed here and the raw response is parsed by ParseNewsUtils.parseNewsContent. Both
 * constructors cast the common params, so the bundle must carry LeaderNewsContentParams.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.BaseDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentListParams;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestLeaderNewsContentLogic extends BaseLogic {
    public final LeaderNewsContentParams params;
    public RequestLeaderNewsContentLogic(Context context, Messenger
            messenger, Bundle bundle) {
        super(context, messenger, bundle);

        params= (LeaderNewsContentParams) getCommonParams();
    }


    /**
     * 
     * <p>
     * Description: Send task to the service engine
     * <p/>
     * 
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack){

            @Override
            public NewsContentResult call() {
                NewsContentResult contentResult;
                BaseDataManager dataManager= LogicDataManager.getInstance(context).getMainDataManager();
                Call call;
                // Only the one hard-coded package name takes the QDN endpoint. TextUtils.equals
                // also treats a null package name as a plain mismatch instead of throwing.
                if (TextUtils.equals(dataManager.context.getPackageName(),"net.dravator.qdnz")
                        ) {
                    call = ((MainService) dataManager.service).requestLeaderNewsContentForQDN(
                            params.getMapNotNull()
                    );
                }else {
                    // Other apps query the generic list endpoint: "leader" becomes the label key,
                    // the caller's label code becomes its value, and paging is copied across. For
                    // example, labelCode "abc" with page 2 and size 20 becomes labelCodes
                    // "leader", labelVals "abc", pageNum 2 and pageSize 20.
                    LeaderNewsContentListParams leaderNewsContentListParams = new LeaderNewsContentListParams();
                    leaderNewsContentListParams.setLabelCodes("leader");
                    leaderNewsContentListParams.setLabelVals(params.getLabelCode());
                    leaderNewsContentListParams.setPageNum(params.getPageNum());
                    leaderNewsContentListParams.setPageSize(params.getPageSize());
                    call = ((MainService) dataManager.service).requestLeaderNewsContent(
                            leaderNewsContentListParams.getMapNotNull()
                    );
                }
                // The call runs synchronously on the queue's worker thread. An IOException is not
                // rethrown; it is passed to Routes.toErrorResult, and that return value
                // becomes the result.
                try {
                    contentResult=ParseNewsUtils.parseNewsContent(call.execute());
                } catch (IOException e) {
                    contentResult=Routes.toErrorResult(e);
                }
                return contentResult;
            }
        });
    }

    public RequestLeaderNewsContentLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
        params= (LeaderNewsContentParams) getCommonParams();
    }
}
