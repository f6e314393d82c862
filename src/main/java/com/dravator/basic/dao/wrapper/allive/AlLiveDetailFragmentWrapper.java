/*
 * Contract between a live detail screen and its presenter. The View mixes no-argument hooks for
 * parts of the detail, such as loading, follow, share, viewers, comments and schedule, with five
 * handlers that each take a specific response: account, gift send, personal integral, gift list
 * and recharge preset. The Presenter adds nothing to the base contract.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AlLiveDetailFragmentWrapper {

    interface View extends IBaseView<Presenter> {

        void handleCancelKickMember();

        void showDetailLoading();

        void showDetailFollow();

        void showDetailShare();

        void showDetailRewardTip();

        void showDetailViewers();

        void showDetailComments();

        void showDetailLikes();

        void showDetailTitle();

        void showDetailCover();

        void showDetailSchedule();

        void showDetailStatus();

        /**
         * From here each handler takes a specific response type, not a CommonResponse.
         */
        void handleMyAccount(QueryMyAccountResponse content);

        void handleSendGift(SendGiftResponse content);

        void handlePersonalIntegral(PersonalIntegralResponse content);

        void handleGetGiftList(GiftListResponse content);

        void handleRechargePreset(RechargePresetResponse content);

    }

    interface Presenter extends IBasePresenter {

    }
}
