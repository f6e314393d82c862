package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.InstitutionParams;
import com.dravator.basic.dao.model.params.main.OrganParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.wrapper.main.InstitutionListWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the institution and organ lists. Both requests run on the io scheduler and deliver
 * their results to the view on the main thread.
 */
public class InstitutionListPresenter extends BasePresenter<InstitutionListWrapper.View> implements InstitutionListWrapper.Presenter {

    public InstitutionListPresenter(Context context, InstitutionListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        view.handleError(isMyUrl, url, code, msg);
    }

    /**
     * Results reach the view through InstitutionListPresenter$1. A failed or empty response calls
     * nothing on the view, unlike requestOrganList.
     */
    public void requestInstitutionList(InstitutionParams params) {
        RetrofitManager.getInstance()
                .retrofit
                .create(MainService.class)
                .getInstitutions(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstitutionListPresenter$1(this));
    }

    /**
     * Results go through InstitutionListPresenter$2, which always calls the view. It passes null
     * when the response fails or carries no data.
     */
    public void requestOrganList(OrganParams params) {
        RetrofitManager.getInstance()
                .retrofit
                .create(MainService.class)
                .getOrgans(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstitutionListPresenter$2(this));
    }
}
