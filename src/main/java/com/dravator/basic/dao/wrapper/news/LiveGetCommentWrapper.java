/*
 * Declares a live comment list contract: the Presenter requests comments with
 * LiveCommentListParams, and the View receives a LiveCommentListResult.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveGetCommentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleCommentList(LiveCommentListResult liveCommentListResult);
    }

    interface Presenter extends IBasePresenter {
        /**
         * All request options travel inside the one params object.
         */
        void requestLiveComments(LiveCommentListParams liveCommentListParams);
    }
}
