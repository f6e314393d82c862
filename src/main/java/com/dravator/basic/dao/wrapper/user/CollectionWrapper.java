/*
 * Declares list callbacks for collected news. A deletion passes the removed NewsCollectBean
 * together with the CancelCollectParams, so the view gets both the item and the request fields in
 * one call.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;

public interface CollectionWrapper {

    interface View extends IBaseView<Presenter> {
        void handleDeleteSuccess(NewsCollectBean newsCollectBean, CancelCollectParams cancelCollectParams);

        /**
         * Refresh and load-more both take a raw ArrayList, so elements reach the view untyped and
         * need casts.
         */
        void handleRefreshList(ArrayList arrayList);

        void handleLoadMoreList(ArrayList arrayList);
    }

    interface Presenter extends IBasePresenter {

    }
}
