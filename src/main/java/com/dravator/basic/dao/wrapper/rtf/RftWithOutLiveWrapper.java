/*
 * Serves the case without a live stream: four presenter loads, each taking a params object except
 * one, feed four view callbacks for activity, choice list, user signature and live info.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftWithOutLiveWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActivityResult(RftBaseActivityResult activityResult);

        void handleChoiceListResult(ChoiceListResult choiceListResult);
        /**
         * No presenter method here takes user-signature params, so this callback has no matching
         * loader in this contract.
         */
        void handleGetUserSig(NewsLiveUserSigBean result);
        void handleRTFLiveInfo(RTFLiveInfoResult rtfLiveInfoResult);
    }
    interface Presenter extends IBasePresenter {
        void loadActivityNoLive(RftActivityParams request);
        /**
         * Takes a plain catalog id string instead of a params object.
         */
        void loadNoLiveStream(String catalogId);
        void loadVodDetailNoLive(VodIdParams params);
        void loadNoLiveProgramList(ProgramListParams params);
    }
}
