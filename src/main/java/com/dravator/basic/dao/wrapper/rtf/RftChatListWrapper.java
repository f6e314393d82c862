/*
 * The presenter loads a full message list and newer messages with separate params types and adds
 * and deletes comments.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftChatListWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Both list kinds arrive as MessageListResult through two separate callbacks.
         */
        void handleMessageList(MessageListResult response);

        void handleNewMessageList(MessageListResult response);

        /**
         * Receives only the deleted comment's id, not a server response, so any removal from the
         * shown list is keyed by this value.
         */
        void handleDelRTFComment(int commentId);

        void handleAddRTFComment(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void loadMessageList(MessageListParams messageListParams);

        void addComment(AddRTFCommandParams commandParams);

        /**
         * Takes a raw id and token instead of a params object, unlike the other three calls.
         */
        void deleteComment(int id, String token);

        void loadNewMessageList(NewMessageListParams messageListParams);
    }
}
