/*
 * Defines a view with three argument-free show callbacks for detail, notice and members, next to
 * an empty presenter contract.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NeighborDetailedWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void showNeighborDetail();

        void showNeighborNotice();

        void showNeighborMembers();

    }

}
