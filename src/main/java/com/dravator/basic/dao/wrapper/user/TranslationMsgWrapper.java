/*
 * Contract for the translation message list: the view is handed the whole list at once, and the
 * presenter extends the SDK's IPresenter rather than IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.xinhuasdk.mvp.IPresenter;

import com.dravator.basic.dao.model.response.user.TranslationMsgListBean;

import java.util.List;

public interface TranslationMsgWrapper {

    interface View extends IBaseView<Presenter> {

        void handleTranslationMsgList(List<TranslationMsgListBean> list);
    }

    interface Presenter extends IPresenter {

    }
}
