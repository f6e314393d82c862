/*
 * Dispatches the replies of two logic classes to the view by comparing the log string with each
 * class's full name. The QA index list leads to showPoliticDetail and the carousel reply leads to
 * showPolitic; neither view method takes the result. Errors pass to the view unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetPoliticCarousesLogic;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticWrapper;

public class NewPoliticPresenter extends BasePresenter<NewPoliticWrapper.View> implements NewPoliticWrapper.Presenter {


    public NewPoliticPresenter(Context context, NewPoliticWrapper.View view) {
        super(context, view);
    }


    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {
        if (GetQaIndexListLogic.class.getName().equals(log)) {
            // Both casts run before their view call, so a reply of an unexpected type throws
            // ClassCastException and the view is not updated.
            GetQaIndexListResponse qaIndexListResponse = (GetQaIndexListResponse) result;
            view.showPoliticDetail();
        } else if (GetPoliticCarousesLogic.class.getName().equals(log)) {
            // The carousel logic is read as a NewsContentResult from the news package, not as a
            // politics response type.
            NewsContentResult contentResult = (NewsContentResult) result;
            view.showPolitic();
        }
    }


    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }
}
