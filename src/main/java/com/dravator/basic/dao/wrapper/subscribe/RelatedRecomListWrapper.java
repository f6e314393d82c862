/*
 * Has the view take a NewsContentResult through one generic handleResult callback; the presenter
 * declares nothing beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RelatedRecomListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleResult(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {

    }
}
