/*
 * Connects a gift-record view to the present-list task. A successful result makes the view show
 * the gift record, and failures are handed to the view as reported.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PresentListLogic;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRecordWrapper;

public class ALGiftRecordPresenter extends BasePresenter<ALGiftRecordWrapper.View> implements ALGiftRecordWrapper.Presenter{

    public ALGiftRecordPresenter(Context context, ALGiftRecordWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String taskName, BaseResponse response, Parcelable addition) {
        // The present-list task comes from the user logic package, so the match is on its fully
        // qualified name there. Any other task name falls through without a view call.
        if (PresentListLogic.class.getName().equalsIgnoreCase(taskName)) {
            PresentListResponse response1 = (PresentListResponse) response;
            view.showGiftRecord();
        }
    }

    @Override
    public final void handleError(boolean notFound, String taskName, int code, String message) {
        view.handleError(notFound,taskName,code, message);
    }
}
