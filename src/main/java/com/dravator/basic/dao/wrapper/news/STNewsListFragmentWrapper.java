/*
 * Declares a paged post list in which the presenter either takes an already fetched
 * NewsContentResult or fetches news by id. The view's callbacks default to no-ops.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Post列表
 */
public interface STNewsListFragmentWrapper {

    interface Presenter extends IBasePresenter {

        void loadNewsResultPage(NewsContentResult result);

        /**
         * newsids is one String, not a list, so any splitting into ids happens in the
         * implementation.
         */
        void loadNewsByIds(int pageIndex, int pageSize, String newsids);
    }

    interface View extends IBaseView<Presenter> {

        default void handleNewsResultPage(NewsContentResult newsContentResult, int jumpPosition) {

        }

        /**
         * Its default is empty, like the one above, so implementers opt in to each callback.
         */
        default void handleDoAdvance(int page, int jumpPosition) {

        }

    }
}
