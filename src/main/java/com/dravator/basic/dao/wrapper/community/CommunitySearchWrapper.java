/*
 * Defines a search view whose showSearchResult callback carries no data, so any results must reach
 * it some other way.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommunitySearchWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void showSearchResult();

    }

}
