/*
 * Dispatches reporter live results to the view: content detail, comment list, adding and removing
 * praise, adding and removing a collect, and posting a comment. Each result is matched by
 * comparing the flag with the class name of the logic that produced it. It is then cast to that
 * logic's response type and handed to one view handler. Errors pass through unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.AddReporterLiveCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.user.RequestReporterLiveCommentListLogic;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ReporterLiveWrapper;

public class ReporterLivePresenter extends BasePresenter<ReporterLiveWrapper.View> implements ReporterLiveWrapper.Presenter{
    public ReporterLivePresenter(Context context, ReporterLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String flag, BaseResponse result, Parcelable id){
        // The checks run in order and each match returns, so at most one handler is called. A null
        // flag matches nothing, because the class names are never null.
        if(TextUtils.equals(flag, RequestMediaContentDetailLogic.class.getName())){
            MediaBean mediaBean = (MediaBean)result;
            view.handleContentDetail(mediaBean);
            return;
        }
        if(TextUtils.equals(flag, RequestReporterLiveCommentListLogic.class.getName())){
            ReporterLiveCommentListResponse commentList = (ReporterLiveCommentListResponse)result;
            view.handleCommentList(commentList);
            return;
        }
        // Adding and removing praise both produce a NewsPraiseBean, so only the flag tells the
        // view which action finished.
        if(TextUtils.equals(flag, MediaAddPraiseLogic.class.getName())){
            NewsPraiseBean praiseBean = (NewsPraiseBean)result;
            view.handleAddPraise(praiseBean);
            return;
        }
        if(TextUtils.equals(flag, MediaDelPraiseLogic.class.getName())){
            NewsPraiseBean praiseBean = (NewsPraiseBean)result;
            view.handleDelPraise(praiseBean);
            return;
        }
        // Collect results likewise share NewsCollectBean and differ only by flag.
        if(TextUtils.equals(flag, MediaAddCollectLogic.class.getName())){
            view.handleAddCollect((NewsCollectBean)result);
            return;
        }
        if(TextUtils.equals(flag, MediaDelCollectLogic.class.getName())){
            view.handleDelCollect((NewsCollectBean)result);
            return;
        }
        // The last check has no return because nothing follows it. An unmatched flag leaves the
        // view untouched.
        if(TextUtils.equals(flag, AddReporterLiveCommentLogic.class.getName())){
            view.handleAddComment((CommonResponse)result);
        }
    }

    @Override
    public void handleError(boolean logicFailed, String flag, int statusCode, String errorMessage){
        view.handleError(logicFailed,flag,statusCode,errorMessage);
    }
}
