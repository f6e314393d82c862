/*
 * Defines a view with two default no-op callbacks that take raw Lists, so elements arrive untyped
 * and implementers must cast them.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface CqljPolicyWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleLabel(List data) {

        }

        default void handleList(List data) {

        }

    }

    interface Presenter extends IBasePresenter {

    }

}
