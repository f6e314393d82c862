/*
 * Pairs a view that has separate refresh and load-more callbacks with a presenter that adds no
 * methods. Both callbacks take a raw ArrayList, so element types are not checked when compiling.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

public interface AnswerWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRefreshList(ArrayList list);

        void handleLoadMoreList(ArrayList list);
    }

    interface Presenter extends IBasePresenter {

    }
}
