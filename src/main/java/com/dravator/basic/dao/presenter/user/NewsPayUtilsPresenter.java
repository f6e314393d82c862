/*
 * Maps the success of each payment-related request, from content and reward payments to result
 * checks and top-ups, onto one view signal each; failures pass through unchanged. Branches are
 * tested in order with TextUtils.equals against fully qualified logic class names, so a null or
 * unknown name falls through every branch.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.CreateQuestionFeeLogic;
import com.dravator.basic.dao.logic.user.LiveTopUpLogic;
import com.dravator.basic.dao.logic.user.MediaCheckPayResultLogic;
import com.dravator.basic.dao.logic.user.MediaContentPayLogic;
import com.dravator.basic.dao.logic.user.MediaPayRewardLogic;
import com.dravator.basic.dao.logic.user.MediaRewardPayLogic;
import com.dravator.basic.dao.logic.user.NewsCheckPayResultLogic;
import com.dravator.basic.dao.logic.user.NewsContentPayLogic;
import com.dravator.basic.dao.logic.user.NewsRewardPayLogic;
import com.dravator.basic.dao.logic.user.QueryRechargeLogic;
import com.dravator.basic.dao.logic.user.QuestionWatchPayLogic;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.NewsPayWrapper;

public class NewsPayUtilsPresenter extends BasePresenter<NewsPayWrapper.View> implements NewsPayWrapper.Presenter {
    public NewsPayUtilsPresenter(Context context, NewsPayWrapper.View view) {
        super(context, view);
    }

    /**
     * Most branches cast the response to its expected type but never use it, so the cast only
     * checks the type: a mismatch throws ClassCastException before the view is called. The view
     * methods take no arguments, so no payment data reaches the view from here.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        // The pairing of logic and view signal is fixed by this chain: a news content payment
        // success calls showPayCancel, and a media content payment success calls
        // showPayProcessing.
        if (TextUtils.equals(logicName, NewsContentPayLogic.class.getName())) {
            PayResponse response1 = (PayResponse) response;
            view.showPayCancel();
        } else if (TextUtils.equals(logicName, MediaContentPayLogic.class.getName())) {
            PayResponse response1 = (PayResponse) response;
            view.showPayProcessing();
        } else if (TextUtils.equals(logicName, MediaRewardPayLogic.class.getName())) {
            PayResponse response1 = (PayResponse) response;
            view.showPayResult();
        } else if (TextUtils.equals(logicName, NewsRewardPayLogic.class.getName())) {
            PayResponse response1 = (PayResponse) response;
            view.showPayMethods();
        } else if (TextUtils.equals(NewsCheckPayResultLogic.class.getName(), logicName)) {
            CommonResponse response1 = (CommonResponse) response;
            view.showPayReceipt();
        } else if (TextUtils.equals(MediaCheckPayResultLogic.class.getName(), logicName)) {
            CommonResponse response1 = (CommonResponse) response;
            view.showPayBalance();
        } else if (TextUtils.equals(QuestionWatchPayLogic.class.getName(), logicName)) {
            PayResponse response1 = (PayResponse) response;
            view.showPayCoupon();
        } else if (TextUtils.equals(CreateQuestionFeeLogic.class.getName(), logicName)) {
            PayResponse response1 = (PayResponse) response;
            view.showPayAmount();
        } else if (TextUtils.equals(MediaPayRewardLogic.class.getName(), logicName)) {
            // A media reward payment returns an ApperciateBean rather than a PayResponse.
            ApperciateBean bean = (ApperciateBean) response;
            view.showPayConfirm();
        } else if (TextUtils.equals(LiveTopUpLogic.class.getName(), logicName)) {
            // A top-up success expects the params sent with the request to come back as
            // LiveTopUpParams; the channel is read but its value is dropped.
            LiveTopUpParams params = (LiveTopUpParams) objResultParams;
            params.getChannel();
            PayResponse response1 = (PayResponse) response;
            view.showPayFailure();
        } else if (TextUtils.equals(QueryRechargeLogic.class.getName(), logicName)) {
            // Recharge queries and both pay-result checks return a CommonResponse.
            CommonResponse response1 = (CommonResponse) response;
            view.showPayPending();
        }
    }

    /**
     * Same pass-through as the other presenters: the view decides by logicName how to show each
     * failure.
     */
    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }
}
