/*
 * Routes the results of comment requests to the view for two comment families: media comments (the
 * M-prefixed logics and SubscribeService) and normal news comments. Posting, praising and listing
 * go out through sendRequest with a logic class. onSuccess then picks a branch by comparing the
 * tag with that class's name, and casts both the response and the Parcelable request parameters to
 * that logic's types. Praise results store a 1 or 0 flag under "media_comment" or "news_comment"
 * plus the comment id, and list results read flags under the same keys to mark each comment.
 * Deletes skip the logic layer, call the Retrofit services directly and report through toasts and
 * the view.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.wrapper.news.CommentWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class CommentPresenter extends BasePresenter<CommentWrapper.View> implements CommentWrapper.Presenter {
    /**
     * Holds the per-comment praise flags, which are written when praise results arrive and read
     * when comment lists arrive. It is built from the same context that is handed to the base
     * presenter.
     */
    public final LocalDataManager localDataManager;

    public CommentPresenter(Context context, CommentWrapper.View view) {
        super(context, view);
        localDataManager = new LocalDataManager(context);
    }

    @Override
    public final void onSuccess(String TAG, BaseResponse response, Parcelable parcelable) {
        // Each branch casts the response and the parcelable without checking, so a tag must arrive
        // with the response and parameter types its logic produces, or a ClassCastException
        // follows. A tag that matches no branch is ignored.
        if (TextUtils.equals(TAG, MAddCommentPraiseLogic.class.getName())) {
            CommentPraiseBean result = (CommentPraiseBean) response;
            MCommentPraiseParams param = (MCommentPraiseParams) parcelable;
            // Stores the string "1" so that later list loads through this presenter see this media
            // comment as praised.
            localDataManager.cache.writeString("media_comment" + param.getId(), String.valueOf(1));
            // Guarantees that a successful praise shows at least one: a server count of 0 becomes
            // 1, while 5 stays 5.
            result.setPraiseNum(result.getPraiseNum() > 0 ? result.getPraiseNum() : 1);
            view.handleCommentPraiseFailed(result, param.getId());
        }else if (TextUtils.equals(TAG, MDelCommentPraiseLogic.class.getName())) {
            CommentPraiseBean result = (CommentPraiseBean) response;
            MCommentPraiseParams param = (MCommentPraiseParams) parcelable;
            // Writing "0" makes later list loads show this comment as unpraised. The level and id
            // are passed so the view can find the comment among first-level and child comments.
            localDataManager.cache.writeString("media_comment" + param.getId(), String.valueOf(0));
            view.handleCommentPraiseChanged(result,param.getLevel(),param.getId());
        }else if (TextUtils.equals(TAG, NormalCommentPraiseLogic.class.getName())) {
            CommentPraiseBean result = (CommentPraiseBean) response;
            NormalCommentPraiseParams param = (NormalCommentPraiseParams) parcelable;
            // Normal comments use the "news_comment" prefix, so their flags never collide with
            // media comment flags that share the same id.
            localDataManager.cache.writeString("news_comment" + param.getCommentId(), String.valueOf(1));
            result.setPraiseNum(result.getPraiseNum() > 0 ? result.getPraiseNum() : 1);
            view.handleCommentPraise(result, param.getCommentId());
        } else if (TextUtils.equals(TAG, NormalCommentDelPraiseLogic.class.getName())) {
            NormalCommentPraiseParams param = (NormalCommentPraiseParams) parcelable;
            localDataManager.cache.writeString("news_comment" + param.getCommentId(), String.valueOf(0));
            // The server's praise count is passed on unchanged here, with no minimum of one as in
            // the praise branch.
            view.handleCommentPraiseCancel((CommentPraiseBean) response, param.getCommentId());
        } else if (TextUtils.equals(TAG, MAddFirstCommentLogic.class.getName())) {
            AddMCommentResponse addCommentResponse = (AddMCommentResponse) response;
            // If the view is null, the result is dropped without any callback.
            if (null != view) {
                // A response with no comment object counts as a failed post, even though it
                // arrived in onSuccess. The error message is msg, or the raw _response when msg is
                // empty.
                if (null != addCommentResponse.getComment()) {
                    //评论成功
                    MAddFirstCommentParams params = (MAddFirstCommentParams) parcelable;
                    view.handleMCommentResponse(addCommentResponse.getComment());
                } else {
                    //评论失败
                    view.handleError(true, TAG, addCommentResponse._responseCode, TextUtils.isEmpty(addCommentResponse.msg) ? addCommentResponse._response : addCommentResponse.msg);
                }
            }
        } else if (TextUtils.equals(TAG, AddCommentLogic.class.getName())) {
            AddCommentResponse addCommentResponse = (AddCommentResponse) response;
            if (null != view) {
                if (null != addCommentResponse.getComment()) {
                    // The request's AddCommentParams go along with the new comment so the view can
                    // relate it to the request that created it.
                    view.handleCommentAdded(addCommentResponse.getComment(), (AddCommentParams) parcelable);
                } else {
                    view.handleError(true, TAG, addCommentResponse._responseCode, TextUtils.isEmpty(addCommentResponse.msg) ? addCommentResponse._response : addCommentResponse.msg);
                }
            }
        } else if (TextUtils.equals(TAG, MAddChildCommentLogic.class.getName())) {
            AddMCommentResponse response3 = (AddMCommentResponse) response;
            if (null != view) {
                if (null != response3.getComment()) {
                    //评论成功
                    view.handleMChildCommentAdded(response3.getComment(), (MAddChildCommentParams) parcelable);
                } else {
                    //评论失败
                    view.handleError(true, TAG, response3._responseCode, TextUtils.isEmpty(response3.msg) ? response3._response : response3.msg);
                }
            }
        } else if (TextUtils.equals(TAG, MQueryChildCommentsLogic.class.getName())) {
            MNewsCommentListResponse listResponse = (MNewsCommentListResponse) response;
            MQueryChildCommentsParams params = (MQueryChildCommentsParams) parcelable;
            //根据本地文件，判断是否已点赞
            List<MNewsCommentResponse> list = listResponse.getList();
            // A null or empty list skips the loop and still reaches the view. Each comment's
            // isPraise is set from the flag stored under "media_comment" plus its id, the same key
            // the praise branches write.
            if (null != list && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    MNewsCommentResponse result = list.get(i);
                    int praise = localDataManager.getInt("media_comment" + result.getId());
                    result.setIsPraise(praise);
                }
            }

            // The request's id goes with the list so the view can attach the children to the
            // comment they were queried for.
            view.handleMChildComments(listResponse, params.getId());
        } else if (TextUtils.equals(TAG, NormalCommentChildLogic.class.getName())) {
            CommentListResult result = (CommentListResult) response;
            List<CommentBean> list = result.getList();
            //评论点赞相关
            if (null != list && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    CommentBean commentBean = list.get(i);
                    // Marks child news comments using the same "news_comment" key that the normal
                    // praise and unpraise branches write.
                    int praise = localDataManager.getInt("news_comment" + commentBean.getId());
                    commentBean.setIsPraise(praise);
                }
            }
            view.handleNormalChildComments(result);
        } else if (TextUtils.equals(TAG, GetFirstCommentListLogic.class.getName())) {
            CommentListResult result = (CommentListResult) response;
            List<CommentBean> list = result.getList();
            //评论点赞相关
            if (null != list && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    CommentBean commentBean = list.get(i);
                    // Marks first-level news comments the same way as child ones, before
                    // handleNormalComments receives the whole result.
                    int praise = localDataManager.getInt("news_comment" + commentBean.getId());
                    commentBean.setIsPraise(praise);
                }
            }
            view.handleNormalComments(result);
        } else if (TextUtils.equals(TAG, MQueryCommentsLogic.class.getName())) {
            MNewsCommentListResponse listResponse = (MNewsCommentListResponse) response;
            //根据本地文件，判断是否已点赞
            List<MNewsCommentResponse> list = listResponse.getList();
            if (null != list && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    MNewsCommentResponse result = list.get(i);
                    // First-level media comments are marked exactly like the child query above,
                    // but no request id is passed to the view.
                    int praise = localDataManager.getInt("media_comment" + result.getId());
                    result.setIsPraise(praise);
                }
            }
            view.handleMComments(listResponse);
        }
    }

    /**
     * 删除评论
     *
     * @param level     评论层级
     * @param commentId 评论ID
     */
    public final void deleteMediaComment(final int level, String commentId) {
        // A null or empty id returns at once, with no request, toast or view callback.
        if (TextUtils.isEmpty(commentId))
            return;
        BaseParam baseParam = new BaseParam();
        // The id and level are added to the map that BaseParam supplies, so the delete also
        // carries whatever base fields that map already holds.
        HashMap<String, String> paramsMap = baseParam.getMapNotNull();
        paramsMap.put("id", commentId);
        paramsMap.put("level", String.valueOf(level));
        // The call runs on the io scheduler and its callbacks run on the main thread, which the
        // toasts and view updates require.
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .delMediaComment(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    // The Disposable is not kept, so this request cannot be cancelled from the
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A null response shows nothing at all. A failed one toasts the server's
                        // msg and leaves the view unchanged.
                        if (null != baseResponse) {
                            if (baseResponse.isSuccess()) {
                                if (null != view) {
                                    // level and commentId are the method arguments captured by the
                                    // anonymous observer, which is why level is declared final.
                                    view.handleCommentAction(level, commentId);
                                }
                                HToast.show("删除成功！");
                            } else {
                                HToast.show(baseResponse.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parsing failures only print and toast; the view's handleError
                        // is not called on this path.
                        t.printStackTrace();
                        HToast.show("删除失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 发送评论
     */
    public final void addComment(AddCommentParams params) {
        // The outcome returns in the AddCommentLogic branch of onSuccess.
        sendRequest(params, AddCommentLogic.class);
    }

    /** Deletes a comment of the normal mode (see deleteNormalComment). */
    public final void deleteComment(String commentId, boolean isAurhor) {
        deleteNormalComment(commentId, isAurhor);
    }

    /** Deletes a media comment (see deleteMediaComment). */
    public final void deleteMComment(int level, String commentId) {
        deleteMediaComment(level, commentId);
    }

    /**
     * 删除正常评论
     *
     * @param commentId 评论ID
     * @param isAurhor  是否当前用户
     */
    public final void deleteNormalComment(final String commentId, final boolean isAurhor) {
        // Uses the same empty-id guard as the media delete, returning without a request.
        if (TextUtils.isEmpty(commentId))
            return;
        BaseParam baseParam = new BaseParam();
        HashMap<String, String> paramsMap = baseParam.getMapNotNull();
        // Normal deletes send only commentId to NewsService, with no level.
        paramsMap.put("commentId", commentId);
        RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .delNormalComment(paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (null != baseResponse) {
                            if (baseResponse.isSuccess()) {
                                if (null != view) {
                                    // The isAurhor argument is passed back unchanged alongside the
                                    // deleted id.
                                    view.handleCommentStatus(commentId, isAurhor);
                                }
                                HToast.show("删除成功！");
                            } else {
                                HToast.show(baseResponse.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        HToast.show("删除失败！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public final void handleError(boolean isOperateError, String TAG, int errorCode, String errorMsg) {
        // Errors reach the view only when it is non-null.
        if (null != view) {
            view.handleError(isOperateError, TAG, errorCode, errorMsg);
        }
    }
}
