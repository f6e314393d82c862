/*
 * Handles replies to two neighbour requests: one for details and one for detailed comments. A
 * detail reply shows a notice when its _success flag is set and falls back to the detail view when
 * it is not. A comment reply updates the members view only on success. A failed detail request
 * also ends in the detail view, and other failures go to view.handleError.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.community.NeighborDetailedCommentLogic;
import com.dravator.basic.dao.logic.community.NeighborDetailedLogic;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

public class NeighborDetailedPersenter extends BasePresenter<NeighborDetailedWrapper.View>
        implements NeighborDetailedWrapper.Presenter {

    public NeighborDetailedPersenter(Context context, NeighborDetailedWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse resp, Parcelable paramBean) {
        if (TextUtils.equals(id, NeighborDetailedLogic.class.getName())) {
            CommunityDetailResponse m = (CommunityDetailResponse) resp;
            // The _success flag chooses the screen: true calls showNeighborNotice and false calls
            // showNeighborDetail. Both calls are skipped when no view is attached.
            if (m._success) {
                if (view != null)
                    view.showNeighborNotice();
            } else {
                if (view != null)
                    view.showNeighborDetail();
            }

        } else if (TextUtils.equals(id, NeighborDetailedCommentLogic.class.getName())) {

            // For a comment reply, the total is read first. The list is read and
            // showNeighborMembers is called only when _success is true, so an unsuccessful reply
            // leaves the view untouched.
            NeighborDetailedBean m = (NeighborDetailedBean) resp;

            m.getTotal();
            if (m._success) {
                m.getList();
                if (view != null)
                    view.showNeighborMembers();
            }
        }
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorStr) {
        // A failed detail request lands in showNeighborDetail, the same screen as an unsuccessful
        // reply. Because of the return, it never reaches the generic handler.
        if (TextUtils.equals(id, NeighborDetailedLogic.class.getName())) {
            this.view.showNeighborDetail();
            return;
        }
        view.handleError(useCache, id, errorCode, errorStr);

    }
}
