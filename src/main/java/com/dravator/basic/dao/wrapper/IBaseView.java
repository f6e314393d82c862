package com.dravator.basic.dao.wrapper;

public interface IBaseView<T> {
    /**
     * Takes Object, so the compiler never checks the presenter against T.
     */
    void setPresenter(Object presenter);

    void handleError(boolean show, String errorMessage, int showType, String apiVersion);
}
