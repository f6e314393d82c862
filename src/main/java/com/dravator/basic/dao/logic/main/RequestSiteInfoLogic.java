/*
 * Loads site configuration from the local cache or from the network and passes a
 * RequestSiteInfoResult to defaultCallBack. The network path tries a fixed JSON address first and
 * falls back to the common-params endpoint if that does not succeed. It then caches a successful
 * result and publishes the channel list on the shared MainDataManager.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;
import android.text.TextUtils;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.manager.MainDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;

public class RequestSiteInfoLogic extends BaseLogic {
    /**
     * Read from the "site_request_cache" bundle key with a default of false, so a missing key
     * means a network fetch.
     */
    public final boolean useCache;

    public RequestSiteInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        useCache = bundle.getBoolean("site_request_cache", false);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<RequestSiteInfoResult>(defaultCallBack) {
            @Override
            public RequestSiteInfoResult call() {
                RequestSiteInfoResult result;
                MainDataManager dataManager = LogicDataManager.getInstance(context).getMainDataManager();
                LocalDataManager localDataManager = dataManager.mLocalDataManager;
                if (useCache) {
                    result = localDataManager.getSiteInfo();
                    // A cache miss yields an empty result instead of null, so the callback still
                    // receives an object on this path.
                    if (result==null){
                        result=new RequestSiteInfoResult();
                    }
                } else {
                    MainService service = dataManager.service;
                    result = RetrofitCallManager.fetchMResponse(RequestSiteInfoResult.class,
                            service.requestSiteInfo("https://www.news-site.example/json/config/site.sitejson"));
                    // A non-empty id is what marks the fixed-address response as good. An empty id
                    // leaves _success untouched, and that flag decides whether the fallback below
                    // runs.
                    if (!TextUtils.isEmpty(result.getId())){
                        result.statusOK();
                    }
                    // fall back to the site info request with common params
                    if (!result._success){
                        result = RetrofitCallManager.fetchMResponse(RequestSiteInfoResult.class,
                                service.requestSiteInfo(new CommonParams().getMapNotNull()));
                    }
                    if (result._success) {
                        // Keyed by id, so id "42" is stored under "Site-42" and each site keeps
                        // its own entry.
                        localDataManager.cache.put(result, "Site-" + result.getId());
                    }
                    // Runs whether or not either request succeeded, so the shared channel list
                    // always takes the final result's value.
                    dataManager.channelList = result.getChannelsJson();
                }
                return result;
            }
        });
    }

    public RequestSiteInfoLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
        useCache = bundle.getBoolean("site_request_cache", false);
    }
}
