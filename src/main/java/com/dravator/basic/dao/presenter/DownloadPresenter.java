/*
 * Connects a download view to BasePresenter. Errors are handed straight to the view, and each
 * download progress report makes the view refresh its download list. Success responses are told
 * apart by comparing the tag with the class names of DownloadLogic and BatchDownloadLogic.
 */
package com.dravator.basic.dao.presenter;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.BatchDownloadLogic;
import com.dravator.basic.dao.logic.main.DownloadLogic;
import com.dravator.basic.dao.wrapper.user.DownloadWrapper;

public class DownloadPresenter extends BasePresenter<DownloadWrapper.View> implements DownloadWrapper.Presenter {

    public DownloadPresenter(Context context, DownloadWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable bundle) {

        if (DownloadLogic.class.getName().equals(tag)) {

        } else if (BatchDownloadLogic.class.getName().equals(tag)) {

        }
    }

    @Override
    public void handleError(boolean showLayout, String tag, int errorCode, String errorMsg) {
        view.handleError(showLayout, tag, errorCode, errorMsg);
    }

    @Override
    public void onDownloadProgress(long total, long current, String fileName, boolean done) {
        // Runs on every progress call, whatever the totals, file name or done flag.
        view.showDownloadList();
    }
}
