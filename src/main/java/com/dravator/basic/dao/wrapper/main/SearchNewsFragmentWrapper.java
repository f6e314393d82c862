/*
 * Declares a search screen contract in which the presenter runs channel content, media and
 * classified news searches and loads all contents of a channel. Each request returns void. The
 * View must handle channel content results, and it may also override the VOD and media search
 * handlers.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SearchNewsFragmentWrapper {

    interface Presenter extends IBasePresenter{

        /**
         * searchChannelContents and loadChannelAllContents take the same
         * GetChannelAllContentsParams type, so only the method name separates searching from plain
         * loading.
         */
        void searchChannelContents(GetChannelAllContentsParams params);

        void searchMedia(SearchMediaItemParams params);

        void classifySearchNews(ClassifySearchNewsParam params);

        void loadChannelAllContents(GetChannelAllContentsParams params);
    }

    interface View extends IBaseView<Presenter>{

        /**
         * This is the only handler the View must implement, and it receives a NewsContentResult.
         */
        void handleChannelAllContentsResult(NewsContentResult newsContentResult);

        /**
         * The empty default lets a view with no VOD or media section leave out this handler and
         * the next.
         */
        default void handleSearchVodResult(VodProgramListResult vodProgramListResult){
        };

        default void handleSearchDgMediaResult(SubscribeRecommendListResult subscribeRecommendListResult){
        };
    }
}
