package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CollectionListWrapper {

    /**
     * The loaded list, the empty and the error states are separate callbacks, and none has a default.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 展示用户收藏列表
         */
        void handleCollectList(CollectListResult collectListResult);

        /**
         * 展示用户收藏列表为空
         */
        void showCollectionEmpty();

        /**
         * 展示用户收藏列表操作异常
         */
        void showCollectionError();
    }

    interface Presenter extends IBasePresenter {

    }
}
