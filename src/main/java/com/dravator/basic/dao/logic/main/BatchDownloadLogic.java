/*
 * Downloads a list of files through DownloadUtil as a BaseLogic task, reading its inputs from the
 * request Bundle rather than from a params object. invokeLogic hands a RequestAction to
 * fireConcurrenceTask; its call() loops over the URLs and then returns a freshly built
 * CommonResponse to defaultCallBack.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.common.utils.DownloadUtil;

/**
 * Downloads each of the bundle's "download_url" files into its "download_file_path" directory (e.g. a theme's tab icons).
 */
public class BatchDownloadLogic extends BaseLogic {

    public BatchDownloadLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public BatchDownloadLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // Entries are handled one after another in list order, each into the same
                // directory; two URLs mean two download calls with one path.
                for (String url : data.getStringArrayList("download_url")) {
                    DownloadUtil.getInstance().download(url, data.getString("download_file_path"));
                }
                return new CommonResponse();
            }
        });
    }
}
