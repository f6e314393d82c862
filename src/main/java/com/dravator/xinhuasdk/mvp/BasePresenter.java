/*
 * Base presenter typed by a model and a view. Its final onDestroy unregisters it from the default
 * EventBus, and onMessageEvent is a main-thread handler that subclasses may override.
 */
package com.dravator.xinhuasdk.mvp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP 模式： PRESENTER。
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 在主线程接收 EventBus 发送的事件，子类按需覆盖。
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }
}
