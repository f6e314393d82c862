package com.dravator.xinhuasdk.mvp;

/***
 * MVP 模式：PRESENTER 的顶层接口。
 */
public interface IPresenter {
    /**
     * Teardown hook for presenters. BasePresenter implements it by unregistering from EventBus.
     */
    void onDestroy();
}
