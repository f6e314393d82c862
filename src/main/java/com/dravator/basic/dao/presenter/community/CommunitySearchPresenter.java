/*
 * Handles community search replies and tells the view to show the results. onSuccess matches the
 * id to CommunitySearchLogic's class name and casts the reply to CommunityListBean. It reads the
 * total and the list, then calls showSearchResult and increments the inherited counter while a
 * view is attached. Errors pass straight to the view.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.CommunitySearchLogic;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunitySearchWrapper;

public class CommunitySearchPresenter extends BasePresenter<CommunitySearchWrapper.View>
        implements CommunitySearchWrapper.Presenter {

    public CommunitySearchPresenter(Context context, CommunitySearchWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse resp, Parcelable paramBean) {
        // The class name sits on the left of equals, so a null id simply fails the match.
        if (CommunitySearchLogic.class.getName().equals(id)) {
            CommunityListBean m = (CommunityListBean) resp;

            m.getTotal();
            m.getList();

            // With no view attached, both the display call and the counter increment are skipped.
            if (view != null) {
                view.showSearchResult();
                counter++;
            }
        }
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorStr) {
        view.handleError(useCache, id, errorCode, errorStr);
    }
}
