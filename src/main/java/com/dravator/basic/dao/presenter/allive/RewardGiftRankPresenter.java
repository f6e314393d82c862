/*
 * Handles results for the gift reward ranking: a success reported by the ranking logic, matched by
 * fully qualified class name ignoring case, tells the view to show the ranking, and errors are
 * forwarded to the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.RewardGiftRankLogic;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.RewardGiftRankWrapper;

/**
 * 礼物
 */

public class RewardGiftRankPresenter extends BasePresenter<RewardGiftRankWrapper.View> implements RewardGiftRankWrapper.Presenter {
    public RewardGiftRankPresenter(Context context, RewardGiftRankWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String className, BaseResponse response, Parcelable req) {
        // Successes from other logic classes fall through with no view call, and the ranking
        // response itself is not handed to the view.
        if (RewardGiftRankLogic.class.getName().equalsIgnoreCase(className)) {
            RewardGiftRankResponse rankResponse = (RewardGiftRankResponse) response;
            view.showRewardGiftRank();
        }
    }

    @Override
    public void handleError(boolean serverError, String className, int responseCode, String error) {
        view.handleError(serverError, className, responseCode, error);
    }
}
