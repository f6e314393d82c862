/*
 * Instant messaging contract: the View shows login, message, connected and error states, and gets
 * a CommonResponse for a sent comment.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ImWrapper {
    interface View extends IBaseView<Presenter> {
        void showImLogin();
        void showImMessage();
        void showImConnected();
        void showImError();
        void handleSendComment(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
