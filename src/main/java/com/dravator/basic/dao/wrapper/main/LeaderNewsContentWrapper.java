/*
 * Defines a view that receives a NewsContentResult, with an empty presenter contract relying only
 * on IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderNewsContentWrapper {

    interface View extends IBaseView<Presenter> {

        void handleLeaderNewsContent(NewsContentResult data);

    }

    interface Presenter extends IBasePresenter {

    }



}
