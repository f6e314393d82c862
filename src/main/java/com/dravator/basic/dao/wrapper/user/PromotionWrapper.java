/*
 * Contract for the promotion screen: the view is handed the invite-info response and, separately,
 * the download-page result; the presenter declares nothing beyond the base presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PromotionWrapper {

    interface View extends IBaseView<Presenter> {

        void handleInviteInfo(GetInviteInfoResponse getInviteInfoResponse);

        void handleRequestAppUrlResult(GetDownloadPageResult result);

    }

    interface Presenter extends IBasePresenter {

    }
}
