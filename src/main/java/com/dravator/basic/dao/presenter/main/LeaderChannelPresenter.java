package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderChannelWrapper;

/**
 * description 单个领导人专栏
 */
public class LeaderChannelPresenter extends BasePresenter<LeaderChannelWrapper.View> implements LeaderChannelWrapper.Presenter {
    /**
     * constructor
     *
     * @param context context
     * @param view    view
     */
    public LeaderChannelPresenter(Context context, LeaderChannelWrapper.View view) {
        // Nothing is requested on construction.
        super(context, view);
    }

    /**
     * 请求成功回调
     *
     * @param tag
     * @param response
     * @param extre
     */
    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable extre) {

    }

    /**
     * 请求失败, 处理失败流程
     *
     * @param isMyUrl false myurl failed
     * @param code    错误码
     * @param msg     错误msg
     */
    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        // Errors are forwarded to the view unchanged. onSuccess is empty, so this presenter only
        // relays failures.
        view.handleError(isMyUrl, url, code, msg);
    }
}
