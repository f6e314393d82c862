package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.http.BaseObserver;

/**
 * Observer of a request a presenter makes for its view; failures are dropped as in BaseObserver.
 */
public abstract class PresenterObserver<T> extends BaseObserver<T> {
    public final NewsFragmentPresenter presenter;

    public PresenterObserver(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
