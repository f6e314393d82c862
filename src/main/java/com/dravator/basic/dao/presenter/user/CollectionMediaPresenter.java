/*
 * Pages through the current user's collected media and removes single items. requestFirstPage
 * resets counter and sends page one. onSuccess then reads the page number from the request params
 * to decide between refreshing and appending, moving counter to the next page to load. Deletions
 * report the removed content id back to the view. counter and pageSize come from the base
 * presenter.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.dravator.basic.dao.logic.user.CollectionMediaListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.params.user.CancelMediaCollectionParams;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;

public class CollectionMediaPresenter extends BasePresenter<CollectionMediaWrapper.View> implements CollectionMediaWrapper.Presenter {
    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        if(TextUtils.equals(CollectionMediaListByUserLogic.class.getName(), action)){
            // The params are the ones the request was sent with, so page 1 marks a refresh and
            // sets counter to 2, the next page to fetch. Each later page result increments
            // counter, so 2 becomes 3.
            if(((MineCollectionParams)params).getPageNum() == 1){
                counter = 2;
                view.handleRefreshList(((CollectionMediaResponse)response).getList());
            }else{
                counter++;
                view.handleLoadMoreList(((CollectionMediaResponse)response).getList());
            }
        }else if(TextUtils.equals(action, CancelMediaCollectionLogic.class.getName())){
            // The content id is read from the request params rather than the response, so the view
            // learns which item was removed.
            CancelMediaCollectionParams p = (CancelMediaCollectionParams)params;
            view.handleDeleteSuccess((CommonResponse)response, p.getContentId());
        }
    }

    public final void requestFirstPage() {
        // Setting counter to 1 before sending makes the request ask for page 1, which onSuccess
        // treats as a refresh before moving counter to 2.
        counter = 1;
        sendRequest(new MineCollectionParams(UserCache.getInstance().getUserId(), counter, pageSize), CollectionMediaListByUserLogic.class);
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
