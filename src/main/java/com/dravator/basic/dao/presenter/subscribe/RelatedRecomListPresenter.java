/*
 * Hands related-recommendation news results to its view and forwards errors to it unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;

public class RelatedRecomListPresenter extends BasePresenter<RelatedRecomListWrapper.View> implements RelatedRecomListWrapper.Presenter {

    /**
     * Once the base constructor has run, the presenter registers itself with the view through
     * setPresenter, so the view holds this presenter as soon as it is constructed.
     */
    public RelatedRecomListPresenter(Context context, RelatedRecomListWrapper.View view) {
        super(context, view);
        view.setPresenter(this);
    }

    /**
     * Only a tag equal to the GetRelatedRecomListLogic class name reaches the view, with the
     * result cast to NewsContentResult.
     */
    @Override
    public final void onSuccess(String tag, BaseResponse result, Parcelable originalData) {
        if(GetRelatedRecomListLogic.class.getName().equals(tag)){
            view.handleResult((NewsContentResult)result);
        }
    }

    @Override
    public final void handleError(boolean isError, String errorCode, int httpCode, String msg) {
        view.handleError(isError, errorCode, httpCode, msg);
    }
}
