/*
 * Pages through the current user's leave messages and tracks the next page number. loadFirstPage
 * sends the user id, page 1 and pageSize through LeaveMessageListByUserLogic. onSuccess reads the
 * page number back from the returned params and chooses between refreshing and appending the list.
 * currentPage changes only on a successful response.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.subscribe.LeaveMessageListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessagePresenter extends BasePresenter<LeaveMessageWrapper.View> implements LeaveMessageWrapper.Presenter {
    /**
     * Holds the next page to request. After the first page succeeds it is 2, and each later
     * success adds one, so after pages 1 and 2 it is 3.
     */
    public int currentPage = 1;

    public LeaveMessagePresenter(Context context, LeaveMessageWrapper.View view) {
        super(context, view);
    }

    /**
     * Pages are numbered from 1.
     */
    public final void loadFirstPage() {
        // pageSize comes from the base presenter. The user id is read from UserCache when the
        // request is sent.
        LeaveMessageParams requestParams = new LeaveMessageParams(UserCache.getInstance().getUserId(), 1, pageSize);
        sendRequest(requestParams, LeaveMessageListByUserLogic.class);
    }

    @Override
    public final void onSuccess(String tag, BaseResponse response, Parcelable parcelable) {
        if (LeaveMessageListByUserLogic.class.getName().equals(tag)) {
            // This cast assumes the parcelable is the LeaveMessageParams object that was sent with
            // the request.
            LeaveMessageParams params = (LeaveMessageParams) parcelable;
            // A failed response reaches no view callback here, and currentPage stays as it was.
            if (response._success) {
                List<LeaveMessageBean> list = new ArrayList<>();
                // Page 1 resets currentPage to 2 and replaces the list. Any other page appends and
                // advances currentPage by one.
                if (params.getPageNum() == 1) {
                    for (int index = 0; index < 10; index++) {
                        list.add(new LeaveMessageBean());
                    }
                    currentPage = 2;
                    view.handleRefreshList(((LeaveMessageResponse) response).getList());
                } else {
                    for (int index = 0; index < 10; index++) {
                        list.add(new LeaveMessageBean());
                    }
                    currentPage++;
                    view.handleLoadMoreList(((LeaveMessageResponse) response).getList());
                }
            }
        }
    }

    @Override
    public final void handleError(boolean isError, String msg, int responseCode, String tag) {
        // Errors are forwarded unchanged.
        view.handleError(isError,msg,responseCode,tag);
    }
}
