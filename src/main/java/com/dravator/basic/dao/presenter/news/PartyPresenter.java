/*
 * Presenter for a party news screen that requests recommended news and forwards news-property and
 * recommendation results to the view. The constructor swaps the view field for a dynamic proxy
 * built on ReferenceInvocationHandler. Every later view call, in onSuccess and handleError, goes
 * through that proxy. The original view is also kept in a WeakReference.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.PartyRecommNewsLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.PartyWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;

public class PartyPresenter extends BasePresenter<PartyWrapper.View> implements PartyWrapper.Presenter {


    /**
     * Weak reference to the view that was passed in. Unlike the view field, it does not hold the
     * original object strongly.
     */
    public final WeakReference<PartyWrapper.View> viewRef;
    public PartyPresenter(Context context, PartyWrapper.View view) {
        super(context, view);

        // The proxy implements only the interfaces that the view's own class declares. So that
        // class must itself list PartyWrapper.View, or the cast below throws ClassCastException.
        viewRef = new WeakReference<>(view);
        // calls to the view go through a proxy
        this.view = (PartyWrapper.View) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                view.getClass().getInterfaces(), new ReferenceInvocationHandler(this));
    }

    @Override
    public final void loadRecommNews(NewsRecommParams mParam) {
        // The params object comes back as mParam in onSuccess, where its max_behot_time is read.
        sendRequest(mParam, PartyRecommNewsLogic.class);
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable mParam) {
        // RequestNewsPropertiesLogic results are cast to NewsPropertiesResult. Unknown logic names
        // are ignored.
        if (RequestNewsPropertiesLogic.class.getName().equals(logicName)) {
            view.handleNewsPropertiesResult((NewsPropertiesResult) response);
        } else if (PartyRecommNewsLogic.class.getName().equals(logicName)) {
            // This cast relies on PartyRecommNewsLogic always being sent with a NewsRecommParams,
            // as loadRecommNews does.
            NewsRecommParams params = (NewsRecommParams) mParam;
            // The first argument is true only when max_behot_time is exactly "0". For example, "0"
            // gives true, while "123" or null gives false. Only the list from the
            // NewsContentResult is passed on.
            view.handleNewsRecommResult("0".equals(params.getMax_behot_time()), ((NewsContentResult) response).getList());
        }
    }

    @Override
    public final void handleError(boolean isSuccess, String logicName, int code, String message) {
        // This goes through the proxied view, like the success callbacks.
        view.handleError(isSuccess,logicName,code, message);
    }
}
