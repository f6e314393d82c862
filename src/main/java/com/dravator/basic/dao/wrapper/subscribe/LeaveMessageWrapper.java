/*
 * Pairs a view that has separate refresh and load-more callbacks, each taking a raw ArrayList,
 * with a presenter that adds no methods.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

public interface LeaveMessageWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList list);

        void handleLoadMoreList(ArrayList list);
    }

    interface Presenter extends IBasePresenter {

    }
}
