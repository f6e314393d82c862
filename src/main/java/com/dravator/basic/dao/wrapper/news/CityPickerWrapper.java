/*
 * Declares a View that receives city channel lists and a Presenter with no methods of its own.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface CityPickerWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * Takes a raw List, so element types are not checked at compile time.
         */
        void handleCityChannels(List cityChannels);

        /**
         * 根据关键字查询城市频道列表
         * @param cityChannels
         */
        void handleSearchCityChannels(List cityChannels);

    }

    interface Presenter extends IBasePresenter {
    }
}
