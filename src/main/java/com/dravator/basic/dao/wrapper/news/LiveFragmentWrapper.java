/*
 * Declares one request for a live list and one View callback that receives a NewsLiveListResult.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveFragmentWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * Receives the whole NewsLiveListResult object, not an extracted list.
         */
        void handleLiveNewsList(NewsLiveListResult newsLiveListResult);
    }

    interface Presenter extends IBasePresenter {

        void requestLiveList(RequestLiveListParams LiveRequestParams);
    }
}
