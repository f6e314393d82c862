/*
 * Contract between a live playback screen and its presenter. The View has no-argument hooks for
 * playback parts, such as loading, progress, comments, viewers, likes, title and cover, and a
 * fans-rank hook. It also has the same five response handlers found on the live detail View. The
 * Presenter adds nothing to the base contract.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.response.allive.GiftListResponse;
import com.dravator.basic.dao.model.response.allive.QueryMyAccountResponse;
import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AlLivePlayBackWrapper {
    interface View extends IBaseView<Presenter> {

        void handleFansRank();

        void showPlayBackLoading();

        void showPlayBackProgress();

        void showPlayBackComments();

        void showPlayBackViewers();

        void showPlayBackLikes();

        void showPlayBackTitle();

        void showPlayBackCover();

        void showPlayBackStatus();

        /**
         * These five handlers are declared again here because this View does not extend
         * AlLiveDetailFragmentWrapper.View.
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
