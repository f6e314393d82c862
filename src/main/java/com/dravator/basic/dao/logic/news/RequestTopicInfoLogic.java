/*
 * Fetches topic information. call() sends the getMapNotNull map of topicInfoParams to
 * requestTopicInfo, executes it and parses the body into a NewsContentResult. This is the same
 * service method that RequestStyleCardContentsLogic calls for style card type 5.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestTopicInfoLogic extends BaseLogic {

    /**
     * Read once in the constructor from getCommonParams; the cast throws ClassCastException when
     * the params are not a TopicInfoParams.
     */
    public final TopicInfoParams topicInfoParams ;

    public RequestTopicInfoLogic(Context context , Messenger callback , Bundle bundle ){
        super(context ,callback ,bundle);
        topicInfoParams = (TopicInfoParams) getCommonParams();
    }

    /**
     * Same as the Messenger constructor except for the callback type handed to BaseLogic.
     */
    public RequestTopicInfoLogic(Context context , RemoteCallbackList callback , Bundle bundle){
        super(context ,callback ,bundle);
        topicInfoParams = (TopicInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // Only the getMapNotNull map of topicInfoParams shapes this request. The Call
                // sends nothing until it is executed below.
                Call<ResponseBody> call = manager.newsDataManager.service
                        .requestTopicInfo(topicInfoParams.getMapNotNull());
                try {
                    // execute() is synchronous. Only IOException is caught, and Routes turns it
                    // into the returned result.
                    return ParseNewsUtils.parseNewsContentResult(call.execute());
                } catch (IOException e) {
                    return Routes.toErrorResult(e);
                }
            }
        });
    }
}
