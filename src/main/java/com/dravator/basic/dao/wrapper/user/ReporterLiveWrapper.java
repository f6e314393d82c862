/*
 * Contract for the reporter live page: the view receives the content detail and comment list, is
 * told when the live starts or ends and when a subscription is added or removed, and gets the raw
 * results of adding a collect, comment or praise and of removing a collect or praise. The
 * presenter adds no methods.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ReporterLiveWrapper {

    interface View extends IBaseView<ReporterLiveWrapper.Presenter> {

        void handleContentDetail(MediaBean mediaBean);

        void handleCommentList(ReporterLiveCommentListResponse commentListResponse);

        void onLiveStarted();

        void onLiveEnded();

        void onLiveSubscribed();

        void onLiveUnsubscribed();

        void handleAddCollect(NewsCollectBean newsCollectBean);

        void handleAddComment(CommonResponse commonResponse);

        void handleDelCollect(NewsCollectBean newsCollectBean);

        void handleAddPraise(NewsPraiseBean newsPraiseBean);

        void handleDelPraise(NewsPraiseBean newsPraiseBean);
    }

    interface Presenter extends IBasePresenter {

    }
}
