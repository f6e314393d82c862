/*
 * Contract for received comments from three sources: the view has one handler per response type
 * (strait-circle comments, news comments, media comments), so each result must reach the handler
 * matching its type; the presenter declares nothing of its own.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ReceivedCommentWrapper {

    interface View extends IBaseView<Presenter> {

        void handleStraitCircleCommentListResult(CommentListResponse result);

        void handleReceivedCommentList(CommentListResult result);

        void handleMediaReceivedCommentList(MediaCommentListResponse result);
    }

    interface Presenter extends IBasePresenter {

    }
}
