package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MainActivityWrapper {

    interface View extends IBaseView<Presenter> {

        void handleUserInfo(UserInfoBean userInfoBean);

        /**
         * Takes no data, unlike handleUserInfo. Both are abstract and must be implemented.
         */
        void handleUserFollowList();

        /** The theme that the config request brought is saved; a first start has none before it. */
        default void handleAppTheme() {
        }
    }

    interface Presenter extends IBasePresenter {

    }
}
