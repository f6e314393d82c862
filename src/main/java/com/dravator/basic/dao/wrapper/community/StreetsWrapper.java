/*
 * Defines a streets view with two argument-free callbacks and one, handleGroupStreetList, that
 * receives a StreetListResponse. Its presenter contract adds nothing.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface StreetsWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<StreetsWrapper.Presenter> {

        void showStreets();

        void showStreetsEmpty();

        void handleGroupStreetList(StreetListResponse streetListResponse);

    }

}
