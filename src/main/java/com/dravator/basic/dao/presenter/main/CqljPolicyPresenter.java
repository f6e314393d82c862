package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.main.InstitutionParams;
import com.dravator.basic.dao.model.params.news.CqljPolicyParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads policy lists by label and the institution list shown as labels. Both requests are bound to
 * the view lifecycle.
 */
public class CqljPolicyPresenter extends BasePresenter<CqljPolicyWrapper.View> implements CqljPolicyWrapper.Presenter {

    public CqljPolicyPresenter(Context context, CqljPolicyWrapper.View view) {
        super(context, view);
    }

    /**
     * pageNum and label are passed unchanged. The page size is fixed at 20.
     */
    public final void loadPolicyByLabel(int pageNum, String label) {
        CqljPolicyParams params = new CqljPolicyParams();
        params.setLabelId(label);
        params.setPageNum(pageNum);
        params.setPageSize(20);
        RetrofitManager.getInstance().retrofit.create(MainService.class)
                .getPolicyByLabel(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindViewLifecycle(view))
                .subscribe(new CqljPolicyPresenter$1(this));
    }

    /**
     * Only page 1 of 20 institutions of type 4 is requested, so institutions beyond the first 20
     * are never loaded. Results go to handleLabel through $2.
     */
    public final void loadInstitutions() {
        InstitutionParams params = new InstitutionParams();
        params.setPageNum(1);
        params.setPageSize(20);
        params.setType(4);
        RetrofitManager.getInstance().retrofit.create(MainService.class)
                .getInstitutions(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindViewLifecycle(view))
                .subscribe(new CqljPolicyPresenter$2(this));
    }

    @Override
    public final void handleError(boolean showNetworkError, String errorTag, int errorCode, String errorMsg) {
        view.handleError(showNetworkError, errorTag, errorCode, errorMsg);
    }
}
