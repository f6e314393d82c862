/*
 * Connects a CommentPresenter to two comment systems, normal news comments and M-chain comments.
 * Screens send praise and post requests through it, and it receives results as the presenter's
 * View. The presenter is created and attached in init and lives until releasePresenter nulls it,
 * so the !! request methods throw if called after release. Results go out in two ways: praise and
 * delete outcomes are posted as EventBus events, while list, posting and topic-praise outcomes go
 * to optional listeners set through the public fields. Errors are routed by the name of the Logic
 * class that failed.
 */
package com.dravator.basic.core.utils.comment

import android.app.Activity
import android.text.TextUtils
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.core.R
import com.dravator.basic.core.event.CommentPraiseEvent
import com.dravator.basic.core.event.DeleteMediaCommentEvent
import com.dravator.basic.core.event.DeleteNormalCommentEvent
import com.dravator.basic.dao.logic.news.AddCommentLogic
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.CommentListResult
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse
import com.dravator.basic.dao.presenter.news.CommentPresenter
import com.dravator.basic.dao.utils.CommentCacheManager
import com.dravator.basic.dao.wrapper.news.CommentWrapper
import org.greenrobot.eventbus.EventBus

open class CommentControlFactory(private val activity: Activity) : CommentWrapper.View {

    /**
     * Every listener is optional; a callback that arrives while its listener is null is dropped.
     */
    @JvmField
    var addCommentListener: AddCommentListener? = null
    @JvmField
    var mNewsCommentInterface: MNewsCommentInterface? = null
    @JvmField
    var normalCommentsInterface: NormalCommentsInterface? = null
    @JvmField
    var praiseListener: PraiseListener? = null
    @JvmField
    var addMCommentListener: AddMCommentListener? = null

    /**
     * Non-null from construction until releasePresenter; the request methods below assert it with
     * !!.
     */
    @JvmField
    var presenter: CommentPresenter? = null


    init {
        presenter = CommentPresenter(activity, this)
        // This object is passed as the View, so every presenter result arrives in the override
        // methods below.
        presenter?.attach()
    }

    /**
     * M链评论点赞
     */
    fun praiseMComment(isPraise: Boolean, commentPraiseParams: MCommentPraiseParams) {
        // isPraise chooses the add or the delete request, and only the add is reported to
        // statistics. For example, true sends MAddCommentPraiseLogic and records comment_id and
        // comment_user_id, while false only sends MDelCommentPraiseLogic.
        if (isPraise) {
            presenter!!.sendRequest(commentPraiseParams, MAddCommentPraiseLogic::class.java)
            val params = HashMap<String, Any>()
            params["comment_id"] = commentPraiseParams.id
            params["comment_user_id"] = commentPraiseParams.commentUserId
            AppStatisticUtils.getInstance().commentPraise(params)
        } else {
            presenter!!.sendRequest(commentPraiseParams, MDelCommentPraiseLogic::class.java)
        }

    }

    /**
     * 普通新闻评论点赞
     */
    fun praiseNormalComment(isPraise: Boolean, commentPraiseParams: NormalCommentPraiseParams) {
        // Same split as praiseMComment, but the comment id comes from commentId rather than id.
        if (isPraise) {
            presenter!!.sendRequest(commentPraiseParams, NormalCommentPraiseLogic::class.java)
            val params = HashMap<String, Any>()
            params["comment_id"] = commentPraiseParams.commentId
            params["comment_user_id"] = commentPraiseParams.commentUserId
            AppStatisticUtils.getInstance().commentPraise(params)
        } else {
            presenter!!.sendRequest(commentPraiseParams, NormalCommentDelPraiseLogic::class.java)
        }

    }

    /**
     * 发送评论
     */
    fun addComment(params: AddCommentParams) {
        // Goes through the presenter's own addComment rather than sendRequest; a success comes
        // back in handleCommentAdded.
        presenter!!.addComment(params)
    }

    /**
     * 释放presenter资源
     */
    fun releasePresenter() {
        // Destroyed once and then nulled, so a second call does nothing.
        presenter?.let {
            it.destroy()
            presenter = null
        }
    }


    /**
     * Left empty because the presenter is created in init; the one passed here is not stored.
     */
    override fun setPresenter(presenter: CommentWrapper.Presenter?) {

    }

    // 普通新闻点赞
    override fun handleCommentPraise(bean: CommentPraiseBean?, commentId: String?) {
        // bean is asserted non-null; the event carries the new count and true for an added praise.
        EventBus.getDefault().post(CommentPraiseEvent(commentId, bean!!.praiseNum, true))
    }

    // 普通新闻点赞 取消
    override fun handleCommentPraiseCancel(bean: CommentPraiseBean, commentId: String) {
        // Same event as handleCommentPraise, with false to mark a removed praise.
        EventBus.getDefault().post(CommentPraiseEvent(commentId, bean.praiseNum, false))
    }

    override fun handleNormalComments(result: CommentListResult) {
        normalCommentsInterface?.handleNormalComments(result)
    }


    override fun handleNormalChildComments(result: CommentListResult) {
        normalCommentsInterface?.handleNormalChildComments(result)
    }

    // 话题评论加赞
    override fun handleCommentPraiseFailed(bean: CommentPraiseBean, commentId: String) {
        // praiseSuccess is called with position fixed at 0, because this callback receives no
        // position.
        praiseListener?.praiseSuccess(bean.praiseNum, 0, commentId)

    }

    // 话题评论删赞
    override fun handleCommentPraiseChanged(bean: CommentPraiseBean, position: Int, commentId: String) {
        // Unlike handleCommentPraiseFailed, this passes the caller's position through.
        praiseListener?.delPraiseSuccess(bean.praiseNum, position, commentId)

    }

    // 发送删除普通评论事件
    override fun handleCommentStatus(commentId: String, isSubComment: Boolean) {
        // isSubComment lets subscribers tell a sub-comment deletion from a top-level one.
        val event = DeleteNormalCommentEvent().apply {
            this.commentId = commentId
            this.isSubComment = isSubComment
        }
        EventBus.getDefault().post(event)
    }

    // 评论发布成功
    override fun handleCommentAdded(bean: CommentBean?, params: AddCommentParams?) {
        // params and bean are both asserted non-null. The integral event and the cache write
        // happen whatever the state is and whether or not a listener is set.
        EventBus.getDefault().post(AddIntegralEvent(params!!.contentId, 0, 3))
        //判断状态为1，即评论成功
        CommentCacheManager.cacheComment(bean!!.id, params)

        addCommentListener?.let {
            // State 1 uses the overload that takes replyId; any other state, for example 0, uses
            // the overload that takes the whole params and shows the pending-review text.
            if (1 == bean.state) {
                // 评论成功
                it.addCommentSuccess(activity.resources.getString(R.string.string_comment_success), bean, params.replyId)
            } else {
                // 评论待审核
                it.addCommentSuccess(activity.resources.getString(R.string.string_comment_wait_check), bean, params)
            }
        }

    }

    // 普通新闻或话题 删除评论或子评论
    override fun handleCommentAction(position: Int, commentId: String) {
        // Unlike the normal-comment delete event, this carries the list position instead of a
        // sub-comment flag.
        val event = DeleteMediaCommentEvent().apply {
            this.commentId = commentId
            this.position = position
        }
        EventBus.getDefault().post(event)
    }

    /**
     * type is compared with the full class name of each Logic. For example, a failed
     * MQueryChildCommentsLogic reaches mNewsCommentInterface.handleRequestError with the message
     * first and the code second. A type that matches no branch is dropped.
     */
    override fun handleError(isNormal: Boolean, type: String?, failCode: Int, failMsg: String?) {
        // 按请求类型分发错误
        if (TextUtils.equals(MAddCommentPraiseLogic::class.java.name, type)
                || TextUtils.equals(MDelCommentPraiseLogic::class.java.name, type)
                || TextUtils.equals(NormalCommentPraiseLogic::class.java.name, type)
                || TextUtils.equals(NormalCommentDelPraiseLogic::class.java.name, type)) {
            praiseListener?.handleErrorMsg(failCode, failMsg)
        } else if (TextUtils.equals(AddCommentLogic::class.java.name, type)) {
            addCommentListener?.addCommentFailure(failCode, failMsg)
        } else if (TextUtils.equals(MQueryCommentsLogic::class.java.name, type)
                || TextUtils.equals(MQueryChildCommentsLogic::class.java.name, type)) {
            mNewsCommentInterface?.handleRequestError(failMsg, failCode)
        } else if (TextUtils.equals(NormalCommentChildLogic::class.java.name, type)
                || TextUtils.equals(GetFirstCommentListLogic::class.java.name, type)) {
            normalCommentsInterface?.handleRequestError(failMsg, failCode)
        } else if (TextUtils.equals(MAddChildCommentLogic::class.java.name, type)
                || TextUtils.equals(MAddFirstCommentLogic::class.java.name, type)) {
            addMCommentListener?.addMCommentFailure(failCode, failMsg)
        }

    }

    override fun handleMComments(response: MNewsCommentListResponse) {
        mNewsCommentInterface?.handleMComments(response)
    }

    override fun handleMChildComments(response: MNewsCommentListResponse, commentId: String) {
        mNewsCommentInterface?.handleMChildComments(response, commentId)
    }

    /**
     * M链评论（一级）
     */
    override fun handleMCommentResponse(response: MNewsCommentResponse?) {
        addMCommentListener?.let {
            // The response is only asserted non-null when a listener is set. State 1 passes the
            // response on, and any other state sends only the pending-review message.
            if (1 == response!!.state) {
                // 评论成功
                it.addMCommentSuccess(activity.resources.getString(R.string.string_comment_success), response)
            } else {
                // 评论待审核
                it.addMCommentSuccess(activity.resources.getString(R.string.string_comment_wait_check))
            }
        }
    }

    /**
     * M链子评论
     */
    override fun handleMChildCommentAdded(response: MNewsCommentResponse?, params: MAddChildCommentParams) {
        addMCommentListener?.let {
            // On success, params.firstCommentId identifies the parent comment. Pending review at
            // this level uses the same one-argument addMCommentSuccess as first-level comments.
            if (1 == response!!.state) {
                // 评论成功
                it.addMChildCommentSuccess(activity.resources.getString(R.string.string_comment_success), params.firstCommentId, response)
            } else {
                // 评论待审核
                it.addMCommentSuccess(activity.resources.getString(R.string.string_comment_wait_check))
            }
        }
    }


    /**
     * Receives M-chain post results from handleMCommentResponse and handleMChildCommentAdded, and
     * post failures from handleError.
     */
    interface AddMCommentListener {
        fun addMCommentFailure(failCode: Int, failMsg: String?)

        /**
         * 待审核
         */
        fun addMCommentSuccess(msg: String)

        /**
         * 已提交，已审核（一级评论）
         */
        fun addMCommentSuccess(msg: String, response: MNewsCommentResponse)

        /**
         * 已提交，已审核（二级评论）
         */
        fun addMChildCommentSuccess(msg: String, firstCompaignId: String?, response: MNewsCommentResponse)
    }

    /**
     * Only the topic praise callbacks and praise errors reach this listener; normal news praise
     * results go out as CommentPraiseEvent.
     */
    interface PraiseListener {
        fun praiseSuccess(praiseNum: Int, position: Int, commentId: String?)
        fun delPraiseSuccess(praiseNum: Int, position: Int, commentId: String?)
        fun handleErrorMsg(failCode: Int, failMsg: String?)
    }

    /**
     * handleCommentAdded chooses between the two addCommentSuccess overloads by the comment's
     * state.
     */
    interface AddCommentListener {
        fun addCommentFailure(failCode: Int, failMsg: String?)
        fun addCommentSuccess(msg: String, commentBean: CommentBean, replyId: String?)
        fun addCommentSuccess(msg: String, commentBean: CommentBean?, params: AddCommentParams?)

    }

    /**
     * Receives M-chain list results and errors from MQueryCommentsLogic and
     * MQueryChildCommentsLogic.
     */
    interface MNewsCommentInterface {
        fun handleMComments(response: MNewsCommentListResponse?)
        fun handleMChildComments(response: MNewsCommentListResponse?, commentId: String?)
        fun handleRequestError(message: String?, failCode: Int)
    }

    /**
     * Receives normal comment lists and errors from GetFirstCommentListLogic and
     * NormalCommentChildLogic.
     */
    interface NormalCommentsInterface {
        fun handleNormalComments(result: CommentListResult?)
        fun handleNormalChildComments(result: CommentListResult?)
        fun handleRequestError(message: String?, failCode: Int)
    }

}
