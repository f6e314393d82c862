/*
 * Passes the entry-list reply, matched by the RequestEntryListLogic class name, to an
 * EntryListWrapper.View as a CloudEntryListResult, and forwards errors unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestEntryListLogic;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;

public class EntryListPresenter extends BasePresenter<EntryListWrapper.View> implements
        EntryListWrapper.Presenter {

    public EntryListPresenter(Context context,
            EntryListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable p2) {
        // equals is called on the class name, which is never null, so a null requestId simply
        // fails the match and nothing reaches the view.
        if (RequestEntryListLogic.class.getName().equals(requestId)) {
            this.view.handleEntryListResult((CloudEntryListResult) result);
        }
    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
