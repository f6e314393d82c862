/*
 * Pairs a playback View, which shows progress or an error, with a Presenter adding nothing new.
 */
package com.dravator.basic.dao.wrapper;

public interface PlayLiveBackWrapper {
    interface View extends IBaseView<Presenter> {

        void showPlayBackProgress();

        void showPlayBackError();
    }

    interface Presenter extends IBasePresenter {

    }
}
