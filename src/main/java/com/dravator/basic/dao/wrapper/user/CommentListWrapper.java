/*
 * Declares a view that receives comment lists from three sources, each with its own response type.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.strait.CommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommentListWrapper {

    /**
     * The news and media handlers are abstract, so each view must implement them; the strait
     * circle handler has an empty default, so a view that does not override it drops that result
     * silently.
     */
    interface View extends IBaseView<Presenter> {

        void handleCommentListResult(CommentListResult commentListResult);

        /*抢先圈的个人中心评论列表*/
        default void handleStraitCircleCommentListResult(CommentListResponse commentListResponse) {

        }

        /*自媒体的个人中心评论列表*/
        void handleMediaCommentListResult(MyMediaComment myMediaComment);

    }

    interface Presenter extends IBasePresenter {

    }
}
