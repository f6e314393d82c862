/*
 * Binds a view that receives an OtherSiteResult to a presenter type that adds no methods to
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface OtherSiteWrapper {
    interface View extends IBaseView<Presenter> {

        void handleOtherSiteInfo(OtherSiteResult otherSiteResult);
    }

    /**
     * Declares nothing, so any loading behind handleOtherSiteInfo comes only from IBasePresenter.
     */
    interface Presenter extends IBasePresenter {

    }

}
