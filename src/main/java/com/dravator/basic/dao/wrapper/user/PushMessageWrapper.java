/*
 * Contract for the push-message list: the view receives a list of entries with a flag marking a
 * refresh, plus a hide-loading call; the presenter extends the SDK's IPresenter, not
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.xinhuasdk.mvp.IPresenter;

import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;

import java.util.List;

public interface PushMessageWrapper {

    interface View extends IBaseView<Presenter> {

        void showPushMessageList(List<PushMsgChildEntity> list, boolean isRefresh);

        void hideLoading();
    }

    interface Presenter extends IPresenter {

    }
}
