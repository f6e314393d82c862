/*
 * Pairs a presenter that loads news lists with a view that receives one NewsContentResult per
 * response. Both presenter methods return void.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewsListWrapper {

    interface Presenter extends IBasePresenter {
        /**
         * 新闻列表
         */
        void loadNewsContentList(NewsContentListParams newsContentListParams);

        /**
         * The parameter is named srcId but has the type BaseListParam.
         */
        void loadBaseNewsList(BaseListParam srcId);
    }

    interface View extends IBaseView<Presenter> {

        void handleNewsListResponse(NewsContentResult newsContentResult);
    }
}
