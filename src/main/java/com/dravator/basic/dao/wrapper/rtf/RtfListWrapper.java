/*
 * Combines many list loads for live, VOD, channels, choices, EPG and news-live programs, with
 * separate page variants for live and choice lists.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.params.rft.LiveListParams;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;
import java.util.Map;

public interface RtfListWrapper {
    /**
     * Only handleLiveListResult and handleChoiceListResult are abstract, so an implementer must
     * supply those two.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * Uses raw Map and List, so element types are not checked by the compiler and callers and
         * implementers must agree on contents themselves.
         */
        default void handleChannelNewsList(Map personRankInfo, List channelList){}

        void handleLiveListResult(LiveListResult liveListResult);
        void handleChoiceListResult(ChoiceListResult choiceListResult);
        default void handleVodProgramList(VodProgramListResult vodProgramListResult){}
        default void handleEPGResult(EPGResult epgResult){}
        default void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse){}
        /**
         * This callback and handleVodIsClassification have no matching loader in the presenter
         * below.
         */
        default void handleVodClassificationResult(VodProgramBaseResult vodProgramBaseResult){

        }
        default void handleVodIsClassification(VodIsClassificationResult vodIsClassificationResult){}
    }

    interface Presenter extends IBasePresenter {
        /**
         * The presenter declares no separate page variant for VOD, channel, EPG or news-live
         * loads.
         */
        void loadLiveList(LiveListParams liveListParams);
        void loadVodList(VodProgramListParams paramsVodList);

        void loadChannelList(ChannelListParams params);

        void loadChoiceList(ChoiceListParams params);

        void loadEPGList(EPGParams params);

        void loadNewsLiveProgramList(NewsLiveProgramParams params);

        /**
         * Page variants reuse the same params types as loadLiveList and loadChoiceList.
         */
        void loadLiveListPage(LiveListParams liveListParams);
        void loadChoiceListPage(ChoiceListParams liveListParams);
    }
}
