/*
 * Defines a view contract whose single callback refreshCommunityItem carries no data, paired with
 * an empty presenter contract.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommunityItemWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void refreshCommunityItem();

    }

}
