/*
 * Defines the contract between a screen that lists items and the presenter behind it. The
 * presenter takes request parameter objects, and the view receives typed results through handle
 * callbacks. IBaseView's type parameter binds the view to this Presenter type.
 */
package com.dravator.basic.dao.wrapper.alrecord;

import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PaiListWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePaiList(NewsContentResult result);

        /**
         * Default no-op, so an implementing view overrides this only if it shows user info.
         */
        default void handleUserInfo(UserInfoBean bean){

        }

        default void handleCanPaipai(CanPaiPaiResponse bean){

        }

        /**
         * Has no default, unlike the callbacks around it, so every implementing view must define
         * it.
         */
        void handleRegisterMediaId(MediaIdCreateResponse result);

        default void handleDelMyPaiPai(){

        }


    }

    interface Presenter extends IBasePresenter {
        void obtainAllPai(ObtainAllPaiParams params);
        void getUserInfo(UserInfoParams params);
        void getMyPaipai(GetMyPaipaiParams params);
        void checkCanPaipai(CommonParams params);
        /**
         * Takes a bare id string rather than a params object, and handleDelMyPaiPai on the view
         * takes no argument.
         */
        void delMyPaipai(String bangingId);
        void registerMediaId(CommonParams mParams);
    }

}
