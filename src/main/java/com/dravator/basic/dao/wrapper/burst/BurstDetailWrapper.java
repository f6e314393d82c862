/*
 * Lets a burst detail view request data with BurstDetailParams and receive a BurstDetailResult
 * through its callback.
 */
package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BurstDetailWrapper {

    interface View extends IBaseView<Presenter> {

        void handleBurstDetailResult(BurstDetailResult data);
    }

    interface Presenter extends IBasePresenter {

        void getBurstDetail(BurstDetailParams params);
    }

}
