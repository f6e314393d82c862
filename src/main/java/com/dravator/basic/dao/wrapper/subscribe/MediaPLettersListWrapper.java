/*
 * Pairs a view that receives a QueryMessageByMediaBean through handleQueryGiveMeMessage with a
 * presenter that declares no methods beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaPLettersListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQueryGiveMeMessage(QueryMessageByMediaBean queryMessageByMediaBean);
    }

    interface Presenter extends IBasePresenter {
    }
}
