/*
 * Presenter for the extended list of on-demand programs. Each of its two load methods sends its
 * params through sendRequest with a logic class, and onSuccess hands either answer to the view as
 * a ChoiceListResult.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.RequestVodMoreListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodNoCategoryListLogic;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;

public class VodMoreListPresenter extends BasePresenter<VodMoreListWrapper.View> implements VodMoreListWrapper.Presenter {

    public VodMoreListPresenter(Context context, VodMoreListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadVodChoiceList(ChoiceListParams params) {
        sendRequest(params, RequestVodNoCategoryListLogic.class);
    }

    @Override
    public final void loadVodMoreList(VodMoreListParams params) {
        sendRequest(params, RequestVodMoreListLogic.class);
    }

    @Override
    public final void onSuccess(String tag, BaseResponse response, Parcelable extraData) {
        // Both tags end in the same handleChoiceListResult call, so the view cannot tell from this
        // callback which request answered; any other tag is ignored.
        if (RequestVodMoreListLogic.class.getName().equals(tag)) {
            view.handleChoiceListResult((ChoiceListResult) response);
        } else if (RequestVodNoCategoryListLogic.class.getName().equals(tag)) {
            view.handleChoiceListResult((ChoiceListResult) response);
        }
    }

    @Override
    public final void handleError(boolean canceled, String tag, int errorCode, String errorMsg) {
        // Every error is forwarded unchanged, cancellations included, so the view must check
        // canceled and the tag itself.
        view.handleError(canceled, tag, errorCode, errorMsg);
    }
}
