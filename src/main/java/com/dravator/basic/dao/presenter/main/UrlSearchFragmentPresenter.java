/*
 * Presenter for a URL search screen that loads a channel's contents. It picks a request logic
 * class from the params and site, sends the request through the base presenter, and passes
 * successful news results and errors on to the view.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.ClassifySearchNewsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsV2Logic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsV3Logic;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.UrlSearchFragmentWrapper;

public class UrlSearchFragmentPresenter extends BasePresenter<UrlSearchFragmentWrapper.View> implements UrlSearchFragmentWrapper.Presenter {
    public UrlSearchFragmentPresenter(Context context, UrlSearchFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // The view is called without a null check.
        this.view.handleError(show, errorMessage, showType, apiVersion);
    }

    @Override
    public final void loadUrlChannelContents(GetChannelAllContentsParams getChannelAllContentsParams) {
        Class cls;
        // A channel id selects the plain logic. Without one, site variants 9 and 43 use V3 and the
        // other sites use V2.
        if (TextUtils.isEmpty(getChannelAllContentsParams.getChannelId())) {
            if (SiteUtil.isSiteVariant9() || SiteUtil.isSiteVariant43()) {
                cls = GetChannelAllContentsV3Logic.class;
            } else {
                cls = GetChannelAllContentsV2Logic.class;
            }
        } else {
            cls = GetChannelAllContentsLogic.class;
        }
        sendRequest(getChannelAllContentsParams, cls);
    }

    @Override
    public final void onSuccess(String requestMethod, BaseResponse baseResponse, Parcelable parcelable) {
        // requestMethod is compared with logic class names, ignoring case. Results from any of the
        // three channel logics or from the classify search logic reach the same view handler, and
        // any other method is ignored.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(requestMethod) || GetChannelAllContentsV2Logic.class.getName().equalsIgnoreCase(requestMethod) || GetChannelAllContentsV3Logic.class.getName().equalsIgnoreCase(requestMethod)) {
            this.view.handleChannelAllContentsResult((NewsContentResult) baseResponse);
        } else if (ClassifySearchNewsLogic.class.getName().equalsIgnoreCase(requestMethod)) {
            this.view.handleChannelAllContentsResult((NewsContentResult) baseResponse);
        }
    }
}
