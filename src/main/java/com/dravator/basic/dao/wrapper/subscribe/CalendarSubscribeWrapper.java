/*
 * Pairs a view that has two argument-free callbacks, one for subscribing and one for
 * unsubscribing, with a presenter that adds no methods. Neither callback receives any result data.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CalendarSubscribeWrapper {
    interface View extends IBaseView<Presenter> {
        void handleCalendarSubscribed();

        void handleCalendarUnsubscribed();
    }

    interface Presenter extends IBasePresenter {

    }
}
