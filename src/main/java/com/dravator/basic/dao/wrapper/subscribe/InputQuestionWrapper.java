/*
 * Pairs an empty presenter with a view whose three callbacks, for an uploaded file, a record and a
 * created question, all receive the same InputQuestionResponse type.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface InputQuestionWrapper {
    interface View extends IBaseView<Presenter> {
        void handleUploadFile(InputQuestionResponse response);
        void handleRecord(InputQuestionResponse response);
        void handleCreateQuestion(InputQuestionResponse response);
    }

    interface Presenter extends IBasePresenter {

    }
}
