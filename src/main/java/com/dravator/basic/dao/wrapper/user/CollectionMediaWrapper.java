/*
 * Declares list callbacks for collected media. A deletion reports the response together with the
 * group id, while refresh and load-more each pass a raw ArrayList whose elements the view must
 * cast.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

public interface CollectionMediaWrapper {

    interface View extends IBaseView<Presenter> {
        void handleDeleteSuccess(CommonResponse commonResponse, String groupId);

        void handleRefreshList(ArrayList arrayList);

        void handleLoadMoreList(ArrayList arrayList);
    }

    interface Presenter extends IBasePresenter {

    }
}
