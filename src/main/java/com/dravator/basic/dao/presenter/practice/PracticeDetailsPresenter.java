/*
 * Routes the results of four practice detail requests to the view: the practice-place, team,
 * practice-resource and reservation details. onSuccess walks an if-else chain of request class
 * names. Each branch casts the result to its own bean type and calls a single view method.
 * handleError forwards every failure unchanged, and both callbacks are final.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestActResDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestPlaceDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestSubsDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestTeamDetailsLogic;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.TeamBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.PracticeDetailWrapper;

public class PracticeDetailsPresenter  extends BasePresenter<PracticeDetailWrapper.View> implements PracticeDetailWrapper.Presenter  {
    public PracticeDetailsPresenter(Context context, PracticeDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        //获取实践地详情
        if (RequestPlaceDetailsLogic.class.getName().equals(requestName)) {
            // Each branch expects its own bean class: FieldBean, TeamBean, ActResBean or
            // MySubsHistoryBean. A result of a different type throws ClassCastException at the
            // cast, before the view method is reached.
            FieldBean bean = (FieldBean) result;
            view.showPracticeMedia();
        }
        //获取团队详情
        else if (RequestTeamDetailsLogic.class.getName().equals(requestName)) {
            TeamBean bean = (TeamBean) result;
            view.showPracticeExtra();
        }
        //获取实践资源详情
        else if (RequestActResDetailsLogic.class.getName().equals(requestName)) {
            ActResBean bean = (ActResBean) result;
            // The resource-detail result is routed to showPracticeComments, and the reservation
            // result goes to showPracticeInfo. Changing these calls changes which view method each
            // request triggers.
            view.showPracticeComments();
        }
        //获取预约详情
        else if (RequestSubsDetailsLogic.class.getName().equals(requestName)) {
            MySubsHistoryBean bean = (MySubsHistoryBean) result;
            view.showPracticeInfo();
        }
    }

    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
