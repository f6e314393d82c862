/*
 * Live chat contract. The View has eleven no-argument hooks for chat states, such as sending,
 * sent, retry, banned and user joined or left, plus one gift callback.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AlLiveChatWrapper {

    interface View extends IBaseView<Presenter> {
        void showChatMessage();
        void clearChatInput();
        void showChatHistory();
        void showChatUserJoined();
        void showChatUserLeft();
        void showChatBanned();
        void showChatRoomStatus();
        void showChatError();
        void showChatSending();
        void showChatSent();
        void showChatRetry();

        /**
         * The only View method here that carries data, the SendGiftResponse.
         */
        void handleSendGift(SendGiftResponse content);
    }

    interface Presenter extends IBasePresenter {

    }
}
