/*
 * Defines the contract between a shot-detail view and its presenter. Each presenter request takes
 * one params object. The view has a matching callback for the detail, the comment list and the
 * add-comment result. requestAddReadCount has no callback declared in this interface, so its
 * outcome does not reach the view through it.
 */
package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ShotDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleShotDetail(ShotBean shotBean);

        void handleComment(CommentResponse commentResponse);

        void handleAddComment(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestShotDetail(ShotDetailsParams params);

        void requestAddComment(AddShotCommentParams params);

        /**
         * Its result type matches handleComment, which is the only callback here that takes a
         * CommentResponse.
         */
        void requestCommentList(ShotCommentListParams params);

        void requestAddReadCount(AddReadCountParams params);
    }
}
