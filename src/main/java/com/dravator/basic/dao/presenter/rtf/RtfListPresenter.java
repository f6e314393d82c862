/*
 * Presenter for the list screen's live, on-demand, choice, EPG and channel-news requests. Most
 * load methods send their params through sendRequest with a logic class, and onSuccess casts the
 * response by the returned tag and calls the matching view handler. Method names and logic classes
 * do not line up one to one, so the pairs noted below are the ones to keep in step. Channel news
 * takes a separate path through ChannelUtil and ChannelNewsLoader and reaches the view through
 * handleChannelNewsList.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.rtf.RequestAllVodProgramListLogic;
import com.dravator.basic.dao.logic.rtf.RequestChoiceListLogic;
import com.dravator.basic.dao.logic.rtf.RequestEPGLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodCategoryListLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.dravator.basic.dao.logic.rtf.RequestVodNoCategoryListLogic;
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
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;

public class RtfListPresenter extends BasePresenter<RtfListWrapper.View> implements RtfListWrapper.Presenter {

    public RtfListPresenter(Context context, RtfListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadLiveList(LiveListParams params) {
        // Sends RequestVodIsCategoryLogic, so the answer comes back through
        // handleVodIsClassification, not handleLiveListResult.
        sendRequest(params, RequestVodIsCategoryLogic.class);
    }

    @Override
    public final void loadLiveListPage(LiveListParams params) {
        // The paged live list is the request that feeds handleLiveListResult.
        sendRequest(params, RequestRTFLiveListLogic.class);
    }


    @Override
    public final void loadVodList(VodProgramListParams params) {
        // Answered through handleVodProgramList as a VodProgramListResult.
        sendRequest(params, RequestAllVodProgramListLogic.class);
    }

    @Override
    public final void loadChoiceList(ChoiceListParams params) {
        // Sends RequestVodNoCategoryListLogic, whose answer goes to handleChoiceListResult.
        sendRequest(params, RequestVodNoCategoryListLogic.class);
    }

    @Override
    public final void loadChoiceListPage(ChoiceListParams params) {
        // Sends RequestVodCategoryListLogic, answered through handleVodClassificationResult as a
        // VodProgramBaseResult.
        sendRequest(params, RequestVodCategoryListLogic.class);
    }

    @Override
    public final void loadEPGList(EPGParams params) {
        // Answered through handleEPGResult as an EPGResult.
        sendRequest(params, RequestEPGLogic.class);
    }

    @Override
    public final void loadChannelList(ChannelListParams params) {
        // A fresh ChannelNewsLoader is made per call, and its onChannelLoaded, not onSuccess,
        // delivers the result to the view.
        ChannelUtil.loadChannelList(context, params, new ChannelNewsLoader(this));
    }

    @Override
    public final void loadNewsLiveProgramList(NewsLiveProgramParams params) {
        // NewsLiveProgramLogic answers with a NewsLiveProgramResponse for
        // handleNewsLiveProgramList.
        sendRequest(params, NewsLiveProgramLogic.class);
    }

    @Override
    public final void onSuccess(String tag, BaseResponse response, Parcelable extraData) {
        // Branch order does not matter because each tag equals at most one class name; a tag
        // matching none is ignored.
        if (RequestChoiceListLogic.class.getName().equals(tag)) {
            view.handleChoiceListResult((ChoiceListResult) response);
        } else if (RequestRTFLiveListLogic.class.getName().equals(tag)) {
            view.handleLiveListResult((LiveListResult) response);
        } else if (RequestVodIsCategoryLogic.class.getName().equals(tag)) {
            view.handleVodIsClassification((VodIsClassificationResult) response);
        } else if (RequestVodCategoryListLogic.class.getName().equals(tag)) {
            view.handleVodClassificationResult((VodProgramBaseResult) response);
        } else if (RequestVodNoCategoryListLogic.class.getName().equals(tag)) {
            view.handleChoiceListResult((ChoiceListResult) response);
        } else if (NewsLiveProgramLogic.class.getName().equals(tag)) {
            view.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (RequestAllVodProgramListLogic.class.getName().equals(tag)) {
            view.handleVodProgramList((VodProgramListResult) response);
        } else if (RequestEPGLogic.class.getName().equals(tag)) {
            view.handleEPGResult((EPGResult) response);
        }
    }

    @Override
    public final void handleError(boolean canceled, String tag, int errorCode, String errorMsg) {
        // Errors tagged with this presenter's own class name are swallowed; every other error,
        // cancellations included, goes to the view.
        if (!RtfListPresenter.class.getName().equals(tag)) {
            view.handleError(canceled, tag, errorCode, errorMsg);
        }
    }


}
