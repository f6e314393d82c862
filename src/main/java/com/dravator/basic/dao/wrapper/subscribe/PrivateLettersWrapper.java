/*
 * Pairs an empty presenter with a view that handles records, answers and messages. Results for a
 * record, an answered question and an answered message come as InputQuestionResponse. Creating a
 * message and editing an answer to a question or message come back as a generic CommonResponse.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PrivateLettersWrapper {
    interface View extends IBaseView<Presenter> {

        void handleRecord(InputQuestionResponse response);

        void handleAnswerQuestion(InputQuestionResponse response);

        void handleAnswerMessage(InputQuestionResponse response);

        void handleCreateMessage(CommonResponse response);

        void handleEditAnswerQuestion(CommonResponse response);

        void handleEditAnswerMessage(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {

    }
}
