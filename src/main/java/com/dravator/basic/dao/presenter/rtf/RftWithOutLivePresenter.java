/*
 * Presenter for the program screen without a live stream. Each load method sends its params
 * through BasePresenter.sendRequest paired with a logic class. onSuccess routes the response back
 * to the matching view handler by comparing the returned tag with that class's name. Errors from
 * every request are passed to the view unchanged.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.AddPlayCountLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestAllProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFProgramInfoLogic;
import com.dravator.basic.dao.logic.rtf.RftActivityLogic;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftWithOutLiveWrapper;

public class RftWithOutLivePresenter extends BasePresenter<RftWithOutLiveWrapper.View> implements RftWithOutLiveWrapper.Presenter {

    public RftWithOutLivePresenter(Context context, RftWithOutLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadActivityNoLive(RftActivityParams params) {
        // Answered as an RftBaseActivityResult through handleActivityResult.
        sendRequest(params, RftActivityLogic.class);
    }

    @Override
    public final void loadVodDetailNoLive(VodIdParams params) {
        sendRequest(params, AddPlayCountLogic.class);
    }

    @Override
    public final void loadNoLiveStream(String programId) {
        RTFProgramInfoParams params = new RTFProgramInfoParams();
        // The program id is wrapped into RTFProgramInfoParams, and the answer arrives in onSuccess
        // as an RTFLiveInfoResult.
        params.setProgramId(programId);
        sendRequest(params, RequestRTFProgramInfoLogic.class);
    }

    @Override
    public final void loadNoLiveProgramList(ProgramListParams params) {
        sendRequest(params, RequestAllProgramListLogic.class);
    }

    @Override
    public final void onSuccess(String tag, BaseResponse response, Parcelable extraData) {
        // Each tag is matched to one logic class and the response is cast to that request's result
        // type; a tag matching no branch is dropped without any view call.
        if (RequestAllProgramListLogic.class.getName().equals(tag)) {
            view.handleChoiceListResult((ChoiceListResult) response);
        } else if (RftActivityLogic.class.getName().equals(tag)) {
            view.handleActivityResult((RftBaseActivityResult) response);
        } else if (GetRftImUserSignLogic.class.getName().equalsIgnoreCase(tag)) {
            view.handleGetUserSig((NewsLiveUserSigBean) response);
        } else if (RequestRTFProgramInfoLogic.class.getName().equals(tag)) {
            view.handleRTFLiveInfo((RTFLiveInfoResult) response);
        }
    }

    @Override
    public final void handleError(boolean canceled, String tag, int errorCode, String errorMsg) {
        // There is no filtering here, so cancellations are forwarded too, flagged by canceled.
        view.handleError(canceled, tag, errorCode, errorMsg);
    }
}
