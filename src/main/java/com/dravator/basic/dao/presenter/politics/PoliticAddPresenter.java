/*
 * Maps the replies of four politics logic classes onto the view's add-flow callbacks and reports
 * upload progress. onSuccess picks the branch by matching the log string against each class's full
 * name, and it casts the result before calling the view. onUploadProgress logs every progress step
 * and calls onAddStarted on each call, whether isComplete is true or false. Errors pass to the
 * view unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.logic.politics.AddQaLogic;
import com.dravator.basic.dao.logic.politics.AddQuestionLogic;
import com.dravator.basic.dao.logic.politics.GetCodeListLogic;
import com.dravator.basic.dao.logic.politics.GetUnitListLogic;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticAddWrapper;

public class PoliticAddPresenter extends BasePresenter<PoliticAddWrapper.View> implements PoliticAddWrapper.Presenter {


    public PoliticAddPresenter(Context context, PoliticAddWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {

        // The mapping is: GetUnitListLogic to onAddUploaded, AddQaLogic to onAddValidated, and
        // both AddQuestionLogic and GetCodeListLogic to onAddCompleted. Other logs are ignored.
        if (GetUnitListLogic.class.getName().equals(log)) {
            GetUnitListResponse unitListResponse = (GetUnitListResponse) result;
            view.onAddUploaded();
        } else if (AddQaLogic.class.getName().equals(log)) {
            CommonResponse addQaResponse = (CommonResponse) result;
            view.onAddValidated();
        } else if (AddQuestionLogic.class.getName().equals(log)) {
            CommonResponse addQuestionResponse = (CommonResponse) result;
            view.onAddCompleted();
        } else if (GetCodeListLogic.class.getName().equals(log)) {
            GetCodeListResponse codeListResponse = (GetCodeListResponse) result;
            view.onAddCompleted();
        }
    }

    @Override
    public final void onUploadProgress(long currentSize, long totalSize, boolean isComplete) {
        // Logs the raw counts with no percentage computed. For example, a quarter of the way
        // through it prints currentSize:512,totalSize:2048,isComplete:false.
        Logger.debug("PoliticAddPresenter,currentSize:" + currentSize + ",totalSize:" + totalSize + ",isComplete:" + isComplete);
        // The view is null-checked here, unlike in onSuccess and handleError.
        if (null != view) {
            view.onAddStarted();
        }
    }

    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }
}
