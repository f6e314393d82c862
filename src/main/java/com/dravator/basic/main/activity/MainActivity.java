/*
 * Main screen shell that inflates its layout and holds a MainActivityPresenter; the user-info,
 * follow-list and error callbacks from MainActivityWrapper are accepted but do nothing, and every
 * override is final so subclasses cannot replace them.
 */
package com.dravator.basic.main.activity;

import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.main.MainActivityPresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.basic.main.R;

public class MainActivity extends BaseActivity<MainActivityPresenter>
        implements MainActivityWrapper.View{

    @Override
    public final void setPresenter(MainActivityWrapper.Presenter presenter) {
        // The cast assumes the presenter is always a MainActivityPresenter; any other Presenter
        // implementation throws ClassCastException here.
        this.presenter = (MainActivityPresenter) presenter;
    }


    @Override
    public final void handleUserInfo(UserInfoBean userInfo) {

    }

    @Override
    public final void handleError(boolean isFail, String errorInfo, int errorCode, String apiType) {

    }

    @Override
    public final void handleUserFollowList() {

    }

    @Override
    public final int getContentView() {
        return R.layout.qmt_activity_main;
    }

    @Override
    public final void initData() {
    }
}
