/*
 * Reacts to the read-count update for an announcement by asking the detail view to show it, and
 * forwards task errors to the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.AlLiveAnnounceDetailWrapper;

public class AlLiveAnnounceDetailPresenter extends BasePresenter<AlLiveAnnounceDetailWrapper.View>
        implements AlLiveAnnounceDetailWrapper.Presenter {

    public AlLiveAnnounceDetailPresenter(Context context, AlLiveAnnounceDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String taskName, BaseResponse baseResponse, Parcelable addition) {
        // Here equalsIgnoreCase is called on taskName itself rather than on the class name. A null
        // task name therefore raises NullPointerException instead of simply not matching.
        if (taskName.equalsIgnoreCase(AddReadCountLogic.class.getName())) {
            CommonResponse response = (CommonResponse) baseResponse;
            view.showAnnounceDetail();
        }
    }

    @Override
    public final void handleError(boolean notFound, String taskName, int code, String message) {
        view.handleError(notFound,taskName,code, message);
    }

}
