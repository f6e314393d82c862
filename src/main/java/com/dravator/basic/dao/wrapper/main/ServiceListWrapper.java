/*
 * Declares a service list contract in which each of the two presenter loads has a matching View
 * handler with its own result type.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ServiceListWrapper {
    interface Presenter extends IBasePresenter {
        /**
         * Full service list, delivered as an AppServiceResult.
         */
        void loadServiceList(ServiceParams params);
        /**
         * Service entries without children, delivered as a ServiceNoChildResult.
         */
        void loadServiceNoChild(ServiceNoChildParams params);
    }

    interface View extends IBaseView<Presenter> {

        void handleServiceListResult(AppServiceResult serviceResult);

        void handleServiceNoChildResult(ServiceNoChildResult result);
    }
}
