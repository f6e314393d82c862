/*
 * Handles the reply of GetOpenQaListLogic by casting it to GetOpenQaListResponse and then calling
 * view.showPoliticList, which takes no argument. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetOpenQaListLogic;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper;

public class NewPoliticListPresenter extends BasePresenter<NewPoliticListWrapper.View> implements NewPoliticListWrapper.Presenter {


    public NewPoliticListPresenter(Context context, NewPoliticListWrapper.View view) {
        super(context, view);
    }


    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {
        // Replies from any other logic class name are ignored, and a null log simply fails the
        // match.
        if (GetOpenQaListLogic.class.getName().equals(log)) {
            // The cast throws ClassCastException if the logic returns another type, and the view
            // is then not called.
            GetOpenQaListResponse openQaListResponse = (GetOpenQaListResponse) result;
            view.showPoliticList();
        }
    }


    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }
}
