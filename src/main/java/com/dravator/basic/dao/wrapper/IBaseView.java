/*
 * Base view contract, typed by its presenter; every wrapper's View extends it.
 */
package com.dravator.basic.dao.wrapper;

public interface IBaseView<T> {
    void setPresenter(T presenter);

    void handleError(boolean show, String errorMessage, int showType, String apiVersion);
}
