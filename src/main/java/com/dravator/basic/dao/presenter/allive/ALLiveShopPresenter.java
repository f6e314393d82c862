/*
 * Turns the results of three shop queries (anchor, customer and general list) into the same view
 * refresh, so the shop view redraws whichever source answered. Errors from any of them reach the
 * view unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.ShopAnchorLogic;
import com.dravator.basic.dao.logic.allive.ShopCustomerLogic;
import com.dravator.basic.dao.logic.allive.ShopListLogic;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveShopWrapper;

public class ALLiveShopPresenter extends BasePresenter<ALLiveShopWrapper.View> implements ALLiveShopWrapper.Presenter{

    public ALLiveShopPresenter(Context context, ALLiveShopWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String taskName, BaseResponse response, Parcelable addition) {
        // These three checks are not chained with else or return. Even so, at most one can match,
        // because the three class names differ even when case is ignored. Each branch expects a
        // ShopListResponse.
        if (ShopAnchorLogic.class.getName().equalsIgnoreCase(taskName)) {
            ShopListResponse response1 = (ShopListResponse) response;
            view.showShopItems();
        }
        if (ShopCustomerLogic.class.getName().equalsIgnoreCase(taskName)) {
            ShopListResponse response1 = (ShopListResponse) response;
            view.showShopItems();
        }
        if (ShopListLogic.class.getName().equalsIgnoreCase(taskName)) {
            ShopListResponse response1 = (ShopListResponse) response;
            view.showShopItems();
        }
    }

    @Override
    public final void handleError(boolean notFound, String taskName, int code, String message) {
        view.handleError(notFound,taskName,code, message);
    }
}
