/*
 * Makes the view show its material when a successful response arrives tagged with the class name
 * of GetMaterialListLogic, and passes errors to the view as they arrive.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;

import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.dao.logic.material.GetMaterialListLogic;
import com.dravator.basic.dao.model.response.material.MaterialListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.material.MaterialWrapper;

public class MaterialPresenter extends BasePresenter<MaterialWrapper.View> implements MaterialWrapper.Presenter {
    public MaterialPresenter(Context context, MaterialWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccessResponse2(String tag, BaseResponse2 response) {
        // Any other tag is ignored; a response under this tag must be a MaterialListResponse or
        // the cast throws ClassCastException.
        if (GetMaterialListLogic.class.getName().equals(tag)) {
            MaterialListResponse materialListResponse = (MaterialListResponse) response;
            view.showMaterial();
        }
    }

    @Override
    public void handleError(boolean isRetry, String tag, int errorCode, String msg) {
        view.handleError(isRetry, tag, errorCode, msg);
    }
}
