/*
 * Defines a view with two argument-free callbacks, one for a filled list and one for an empty one.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommunityWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void showCommunityList();

        void showEmptyCommunity();
    }

}
