/*
 * Contract for media news lists, live lists and push URLs. The presenter requests content lists by
 * relative, category or type params, live lists by SearchLiveTypeParams, and push URLs by
 * RequestPushUrlParams. The view receives both kinds of list as a NewsContentResult through two
 * separate callbacks.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.GetContentListByCategoryParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByRelativeParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.RequestPushUrlParams;
import com.dravator.basic.dao.model.params.subscribe.SearchLiveTypeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaNewsListWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * Receives the RequestPushUrlParams back along with the GetPushUrlResult, so the view can
         * match the result to the request that produced it.
         */
        void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult response);

        void handleMediaNewsList(NewsContentResult newsContentResult);

        void handleLiveList(NewsContentResult newsContentResult);
    }

    interface Presenter extends IBasePresenter {
        void requestLiveList(SearchLiveTypeParams params);
        void requestContentListByRelative(GetContentListByRelativeParams params);
        void requestContentListByCategory(GetContentListByCategoryParams params);
        void requestPushUrl(RequestPushUrlParams params);

        void requestContentListByType(GetContentListByTypeParams getContentListByTypeParams);
    }
}
