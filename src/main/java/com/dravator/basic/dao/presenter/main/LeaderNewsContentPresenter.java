/*
 * Presents one leader news content: errors go to the view unchanged, and onSuccess passes a
 * response to handleLeaderNewsContent only when its tag is RequestLeaderNewsContentLogic's class
 * name.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestLeaderNewsContentLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;

public class LeaderNewsContentPresenter extends BasePresenter<LeaderNewsContentWrapper.View> implements LeaderNewsContentWrapper.Presenter {
    /**
     * constructor
     *
     * @param context context
     * @param view    view
     */
    public LeaderNewsContentPresenter(Context context, LeaderNewsContentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        view.handleError(isMyUrl, url, code, msg);
    }

    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable extre) {
        // Any other tag is ignored; a matching response is cast to NewsContentResult, so the logic
        // must deliver that type.
        if (RequestLeaderNewsContentLogic.class.getName().equals(tag)) {
            view.handleLeaderNewsContent((NewsContentResult) response);
        }
    }
}
