/*
 * Couples six presenter load calls, each taking its own params object, with four view callbacks
 * that receive typed results for live info, activity, user signature and program list.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.news.LiveUserSignParams;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.params.rft.RTFLiveInfoParams;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.RftActivityParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ProgramVodDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRTFLiveInfo(RTFLiveInfoResult rtfLiveInfoResult);

        void handleActivityResult(RftBaseActivityResult rftBaseActivityResult);

        /**
         * Pairs with loadUserSig, whose LiveUserSignParams and this NewsLiveUserSigBean both come
         * from the news and live model packages rather than rtf.
         */
        void handleGetUserSig(NewsLiveUserSigBean result);
        void handleVodProgramList(ProgramListResult result);
    }

    interface Presenter extends IBasePresenter {
        void loadRTFLiveInfo(RTFLiveInfoParams request);

        void loadActivity(RftActivityParams request);

        void loadUserSig(LiveUserSignParams request);

        /**
         * This call and loadVodDetail have no result type of their own among the view callbacks
         * declared above.
         */
        void loadProgramInfo(RTFProgramInfoParams request);

        void loadVodDetail(VodIdParams request);

        void loadProgramList(ProgramListParams request);
    }
}
