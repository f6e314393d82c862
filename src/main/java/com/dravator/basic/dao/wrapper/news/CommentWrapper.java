/*
 * Declares the View callbacks for comment screens across two families of types: the M-prefixed
 * subscribe models (MNewsCommentResponse, MNewsCommentListResponse, MAddChildCommentParams) and
 * the normal news models (CommentBean, CommentListResult, AddCommentParams). Praise results arrive
 * as a CommentPraiseBean in several callbacks that differ in how they identify the position. The
 * Presenter declares no methods beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommentWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 处理M的评论列表
         *
         * @param mNewsCommentResponse M的评论列表数据
         */
        void handleMCommentResponse(MNewsCommentResponse mNewsCommentResponse);

        /**
         * 处理M的子评论添加
         *
         * @param mNewsCommentResponse     M的子评论数据
         * @param mAddChildCommentParams M的子评论请求实体
         */
        void handleMChildCommentAdded(MNewsCommentResponse mNewsCommentResponse, MAddChildCommentParams mAddChildCommentParams);





        /**
         * Receives a status string together with an isReturn flag.
         */
        void handleCommentStatus(String status, boolean isReturn);

        /**
         * Here type is an int and position is a string, whereas handleCommentPraiseChanged takes
         * an int position.
         */
        void handleCommentAction(int type, String position);

        /**
         * 添加点赞
         *
         * @param commentPraiseBean 评论点赞响应结果
         * @param position          position
         */
        void handleCommentPraiseChanged(CommentPraiseBean commentPraiseBean, int position,String useRating);

        /**
         * 普通评论添加点赞
         *
         * @param commentPraiseBean 评论点赞响应结果
         * @param position          position
         */
        void handleCommentPraise(CommentPraiseBean commentPraiseBean, String position);

        /**
         * 普通评论取消点赞
         * @param commentPraiseBean
         * @param position
         */
        void handleCommentPraiseCancel(CommentPraiseBean commentPraiseBean, String position);

        /**
         * Receives the created CommentBean together with an AddCommentParams object, so the new
         * comment can be related to its request.
         */
        void handleCommentAdded(CommentBean commentBean, AddCommentParams addCommentParams);

        /**
         * Failure path for praise: passes the CommentPraiseBean plus an error message string
         * instead of a position.
         */
        void handleCommentPraiseFailed(CommentPraiseBean data, String errorMessage);

        /**
         * 处理子评论数据
         *
         * @param commentListResultSave 子评论列表数据
         */
        void handleMChildComments(MNewsCommentListResponse commentListResultSave, String action);

        /**
         * 处理M的评论列表
         *
         * @param mNewsCommentResponse M的评论列表数据
         */
        void handleMComments(MNewsCommentListResponse mNewsCommentResponse);

        /**
         * 处理普通模式子评论数据
         * @param commentListResultSave
         */
        void handleNormalChildComments(CommentListResult commentListResultSave);

        /**
         * Top-level counterpart to handleNormalChildComments; both take a CommentListResult.
         */
        void handleNormalComments(CommentListResult commentListResultSave);








    }

    interface Presenter extends IBasePresenter {
    }
}
