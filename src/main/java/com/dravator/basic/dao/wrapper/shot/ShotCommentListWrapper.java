/*
 * Pairs a view that receives a CommentResponse through handleComment with a presenter that
 * declares nothing beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ShotCommentListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleComment(CommentResponse commentResponse);
    }

    interface Presenter extends IBasePresenter{

    }
}
