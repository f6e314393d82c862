/*
 * Base contract that every wrapper's Presenter extends: error handling, attach and destroy.
 */
package com.dravator.basic.dao.wrapper;

public interface IBasePresenter {

    void handleError(boolean show, String errorMessage, int showType, String apiVersion);

    void destroy();

    void attach();
}
