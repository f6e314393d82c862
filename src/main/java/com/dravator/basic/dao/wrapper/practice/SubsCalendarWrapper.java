/*
 * Declares a view with five argument-free callbacks for calendar, events, day, subscription and
 * status, tied through IBaseView to a presenter that adds nothing to IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubsCalendarWrapper {
    interface View extends IBaseView<Presenter> {
        void showCalendar();
        void showCalendarEvents();
        void showCalendarDay();
        void showCalendarSubscription();
        void showCalendarStatus();
    }

    interface Presenter extends IBasePresenter {
    }
}
