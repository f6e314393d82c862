/*
 * Requests the subscription hot list. It uses the V2 endpoint when ConfigUtils.availablePgcMedia()
 * is true and the older endpoint otherwise. Both take the same non-null query map from the params,
 * and ParseNewsUtils turns the response into a NewsContentResult.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SubscribeDataManager extends BaseDataManager<SubscribeService> {


    public final NewsContentResult requestHotList(HotListParams params) {

        Call<ResponseBody> call;
        // The flag is read on every call, so a configuration change applies from the next request.
        if (ConfigUtils.availablePgcMedia()) {
            call = service.requestSubscribeHotListV2(params.getMapNotNull());
        } else {
            call = service.requestSubscribeHotList(params.getMapNotNull());
        }

        try {
            // execute() blocks, so this must run off the main thread. An IOException is passed to
            // Routes.toErrorResult.
            Response<ResponseBody> response = call.execute();
            return ParseNewsUtils.parseNewsContentResult(response);
        } catch (IOException e) {
            return Routes.toErrorResult(e);
        }
    }

    /**
     * The constructor takes a raw Class, so the compiler does not check the argument against
     * SubscribeService.
     */
    public SubscribeDataManager(Context context, Class serviceClass) {
        super(context, serviceClass);
    }
}
