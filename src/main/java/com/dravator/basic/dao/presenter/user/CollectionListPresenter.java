/*
 * Connects the news collection list screen to two requests. Fetching the collected list passes the
 * CollectListResult to the view, and cancelling a collection tells the view to show its empty
 * state. Errors for either request go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.RequestCollectListLogic;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionListWrapper;

public class CollectionListPresenter extends BasePresenter<CollectionListWrapper.View> implements CollectionListWrapper.Presenter {
    public CollectionListPresenter(Context context, CollectionListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        if(RequestCollectListLogic.class.getName().equals(action)){
            CollectListResult callback = (CollectListResult) response;
            // The return skips the cancel check for a list result.
            view.handleCollectList(callback);
            return;
        }

        if(CancelCollectLogic.class.getName().equals(action)){
            // A cancel result is cast to NewsCollectBean, and the view is asked for its empty
            // state with no further check.
            NewsCollectBean callback = (NewsCollectBean) response;
            view.showCollectionEmpty();
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
