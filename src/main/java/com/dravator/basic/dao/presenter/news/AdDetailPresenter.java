package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.AdDetailWrapper;

/**
 * Presenter of the ad landing pages: they request nothing, so errors are not shown.
 */
public class AdDetailPresenter extends BasePresenter<AdDetailWrapper.View> implements AdDetailWrapper.Presenter {

    public AdDetailPresenter(Context context, AdDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
    }
}
