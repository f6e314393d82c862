/*
 * Fetches the contents of a style card, or topic info instead for cards of type 5. call() first
 * builds the requestStyleCardContents Call and swaps it for requestTopicInfo when the type is 5.
 * It then executes whichever Call remains and parses it with parseNewsContentResult, so both
 * endpoints yield a NewsContentResult.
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
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * @description 获取样式组件内容的接口
 */
public class RequestStyleCardContentsLogic extends BaseLogic {

    /**
     * Set from getCommonParams by both constructors. The cast throws ClassCastException for params
     * of another type.
     */
    public final StyleCardContentsParams styleCardContentsParams ;

    public RequestStyleCardContentsLogic(Context context , Messenger callback , Bundle bundle ){
        super(context ,callback ,bundle);
        styleCardContentsParams = (StyleCardContentsParams) getCommonParams();
    }

    public RequestStyleCardContentsLogic(Context context , RemoteCallbackList callback , Bundle bundle){
        super(context ,callback ,bundle);
        styleCardContentsParams = (StyleCardContentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                NewsService service = manager.newsDataManager.service;
                // A Retrofit Call sends nothing until execute(), so building this Call and then
                // replacing it for type 5 still issues only one request. Type 5 calls
                // requestTopicInfo; type 1, or any other value, calls requestStyleCardContents.
                Call<ResponseBody> call = service.requestStyleCardContents(styleCardContentsParams.getMapNotNull());
                // 样式类型为 5 时改为请求专题信息
                if (styleCardContentsParams.getStyleCardType() == 5) {
                    call = service.requestTopicInfo(styleCardContentsParams.getMapNotNull());
                }
                try {
                    // execute() blocks the thread running call(). An IOException is turned into
                    // the returned result through Routes rather than thrown.
                    return ParseNewsUtils.parseNewsContentResult(call.execute());
                } catch (IOException e) {
                    return Routes.toErrorResult(e);
                }
            }
        });
    }
}
