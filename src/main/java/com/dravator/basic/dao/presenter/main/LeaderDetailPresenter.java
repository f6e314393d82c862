/*
 * Shows a leader's detail: results come back through onSuccess, which passes only responses tagged
 * with RequestLeaderDetailLogic's class name to the view, and errors are forwarded to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderDetailLogic;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderDetailWrapper;

/**
 * description 领导人详情
 */
public class LeaderDetailPresenter extends BasePresenter<LeaderDetailWrapper.View> implements LeaderDetailWrapper.Presenter{

    /**
     * constructor
     *
     * @param context context
     * @param view    view
     */
    public LeaderDetailPresenter(Context context, LeaderDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        view.handleError(isMyUrl, url, code, msg);
    }


    /**
     * 请求成功回调
     *
     * @param tag      子类logic.getName
     * @param response 成功回调
     * @param extre    bundle
     */
    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable extre) {
        // The tag is compared with the fully qualified class name; any other tag is ignored, and a
        // matching response is cast to LeaderDetailBean, so it must be of that type.
        if (RequestLeaderDetailLogic.class.getName().equals(tag)) {
            view.handleLeaderDetail((LeaderDetailBean) response);
        }
    }



}
