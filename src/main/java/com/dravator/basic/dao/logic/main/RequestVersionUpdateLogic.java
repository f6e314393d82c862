/*
 * Checks for an app update by fetching a JSON document at a URL taken from VersionUpdateParams,
 * then parsing it into a VersionUpdateResult for defaultCallBack. invokeLogic queues a
 * RequestAction whose call() looks up the main data manager. It then executes the MainService call
 * synchronously and parses the raw response with ParseNewsUtils.parseVersionUpdate.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.BaseDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.main.VersionUpdateParams;
import com.dravator.basic.dao.model.response.main.VersionUpdateResult;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestVersionUpdateLogic extends BaseLogic {

    /**
     * Cast once from getCommonParams in both constructors; only its JSON URL is used by the
     * request.
     */
    public final VersionUpdateParams params;

    public RequestVersionUpdateLogic(Context context, Messenger messenger,
                                     Bundle bundle) {
        super(context, messenger, bundle);
        params=(VersionUpdateParams)getCommonParams();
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
        fireConcurrenceTask(new RequestAction<VersionUpdateResult>(
                defaultCallBack) {

            @Override
            public VersionUpdateResult call() {
                BaseDataManager dataManager = LogicDataManager.getInstance(
                        context).getMainDataManager();
                Call call = ((MainService) dataManager.service).requestVersionUpdate(params.getJsonUrl());
                VersionUpdateResult rsp = null;
                try {
                    // If execute() throws an IOException, the stack trace is printed and a new
                    // default VersionUpdateResult is returned, so the callback still gets an
                    // object on network failure. Other exception types are not caught here.
                    rsp = ParseNewsUtils.parseVersionUpdate(call.execute());
                } catch (IOException e) {
                    e.printStackTrace();
                    rsp = new VersionUpdateResult();
                }

                return rsp;
            }
        });
    }

    public RequestVersionUpdateLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
        params=(VersionUpdateParams)getCommonParams();
    }
}
