/*
 * Dispatches the replies of two list logics to the view: GetQaListLogic leads to
 * showPoliticListMore and GetContentListLogic leads to showPoliticListPage. The log string is
 * compared with each class's fully qualified name, the result is first cast to the matching
 * response type, and errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetContentListLogic;
import com.dravator.basic.dao.logic.politics.GetQaListLogic;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;

public class PoliticListPresenter extends BasePresenter<PoliticListWrapper.View> implements PoliticListWrapper.Presenter {


    public PoliticListPresenter(Context context, PoliticListWrapper.View view) {
        super(context, view);
    }


    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {
        // The order of the checks does not matter, since a log can equal at most one class name.
        // Anything else, including null, is ignored.
        if (GetQaListLogic.class.getName().equals(log)) {
            GetQaListResponse qaListResponse = (GetQaListResponse) result;
            view.showPoliticListMore();
        } else if (GetContentListLogic.class.getName().equals(log)) {
            // A reply that is not a GetContentListResponse throws ClassCastException here, before
            // showPoliticListPage is reached.
            GetContentListResponse contentListResponse = (GetContentListResponse) result;
            view.showPoliticListPage();
        }
    }


    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }
}
