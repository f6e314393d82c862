/*
 * Both presenter requests take a ListParams, but the view declares only handleShotList for a
 * ShotListResoponse, so it must tell a first page from a later page itself if both report through
 * it.
 */
package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ShotListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleShotList(ShotListResoponse response);
    }

    interface Presenter extends IBasePresenter {
        void requestShotList(ListParams params);

        void requestShotListPage(ListParams params);
    }
}
