/*
 * Loads shot lists through two request paths: requestShotList sends RequestShotListLogic and
 * requestShotListPage sends RequestMyShotListLogic. onSuccess accepts results from either logic
 * and hands both to the same handleShotList method as a ShotListResoponse, so the view cannot tell
 * from the callback which path produced them. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.shot.RequestMyShotListLogic;
import com.dravator.basic.dao.logic.shot.RequestShotListLogic;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;

public class ShotListPresenter extends BasePresenter<ShotListWrapper.View> implements ShotListWrapper.Presenter {

    public ShotListPresenter(Context context, ShotListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestShotList(ListParams params) {
        sendRequest(params,RequestShotListLogic.class);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        // Both branches do the same thing, and a result from any other logic name is ignored.
        if (RequestShotListLogic.class.getName().equals(logicName)) {
            view.handleShotList((ShotListResoponse) response);
        } else if (RequestMyShotListLogic.class.getName().equals(logicName)) {
            view.handleShotList((ShotListResoponse) response);
        }
    }

    @Override
    public void requestShotListPage(ListParams params) {
        sendRequest(params,RequestMyShotListLogic.class);
    }

    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }

}
