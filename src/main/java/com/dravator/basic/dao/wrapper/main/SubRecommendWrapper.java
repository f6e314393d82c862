/*
 * Declares only an empty presenter contract and has no matching view interface.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.wrapper.IBasePresenter;

public interface SubRecommendWrapper {

    interface Presenter extends IBasePresenter{

    }
}
