/*
 * Lets a burst list view ask for its list with MyBurstParams and get back a MyBurstResult through
 * handleBurstListResult.
 */
package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BurstListWrapper {

    interface View extends IBaseView<Presenter> {

        void handleBurstListResult(MyBurstResult data);

    }

    interface Presenter extends IBasePresenter {
        void getMyBurstList(MyBurstParams params);
    }

}
