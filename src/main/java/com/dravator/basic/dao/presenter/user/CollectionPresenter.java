/*
 * Loads the current user's collection list page by page for a CollectionWrapper.View, and also
 * reports cancel-collect results to it. Requests go out through the inherited sendRequest. Replies
 * arrive in onSuccess, which tells them apart by comparing the request id with a logic class's
 * full name. Errors pass to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.user.CollectionListByUserLogic;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MineCollectionParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;

import java.util.ArrayList;

public class CollectionPresenter extends BasePresenter<CollectionWrapper.View> implements
        CollectionWrapper.Presenter {

    public CollectionPresenter(Context context, CollectionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable p2) {
        // The bind value must be the MineCollectionParams that was sent, because its page number
        // decides between refresh and load-more.
        if (TextUtils.equals(CollectionListByUserLogic.class.getName(), requestId)) {
            if (((MineCollectionParams) p2).getPageNum() == 1) {
                ArrayList<CollectionBean> vector = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    vector.add(new CollectionBean());
                }
                // counter is set to 2 after page 1 and raised by one after each later page, so
                // replies for pages 1, 2 and 3 leave it at 2, 3 and 4.
                counter = 2;
                this.view.handleRefreshList(((CollectionResponse) result).getList());
            } else {
                counter++;
                this.view.handleLoadMoreList(((CollectionResponse) result).getList());
            }
        } else if (TextUtils.equals(requestId, CancelCollectLogic.class.getName())) {
            // The cancel params travel with the result, so the view receives both together.
            this.view.handleDeleteSuccess((NewsCollectBean) result, (CancelCollectParams) p2);
        }
    }

    public void loadCollectionList() {
        // Always asks for page 1 with the cached user id and the inherited pageSize, so its reply
        // takes the refresh branch.
        this.sendRequest(new MineCollectionParams(UserCache.getInstance().getUserId(), 1, pageSize), CollectionListByUserLogic.class);
    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
