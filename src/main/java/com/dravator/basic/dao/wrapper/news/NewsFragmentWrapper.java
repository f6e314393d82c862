/*
 * Declares the contract between a news-channel screen and the presenter that loads its data. The
 * Presenter side takes channel, page, style-card, label, leader-card, mini-program, sign-in and
 * channel-list requests, and its methods all return void. The View side declares a matching
 * callback for each kind of result. The View's type parameter ties each view to this Presenter
 * type. Every View callback has a default body, so an implementer overrides only the results it
 * shows.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface NewsFragmentWrapper {
    /**
     * Every default here except handleCombinedNewsResult is empty, so a result whose callback an
     * implementer does not override is silently dropped.
     */
    interface View extends IBaseView<Presenter> {

        default void handleNewsListResult(NewsContentResult newsContentResult) {
        }

        default void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

        }

        default void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

        }

        default void handleBannerResult(NewsContentResult newsContentResult) {

        }

        default void handleStyleCardContents(NewsContentResult newsContentResult) {

        }

        default void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {

        }

        default void handleChannelListByCode(ChannelListResult channelListResult) {
        }

        default void handleFrequentMiniProgramServicesResult(MiniProgramBeanResult miniProgramBeanResult) {
        }

        default void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        }

        default void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {
        }

        /**
         * clickAction matches the int that loadSignInActivity takes, so an implementation can pass
         * it through next to the activity response and its rule bean.
         */
        default void handleSignInActivity(int clickAction, SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean ruleResult) {
        }

        default void updateStyleCardData(String content) {
        }

        /**
         * The merged first-page list; showNews is false when the top news are shown apart.
         */
        default void handleCombinedNewsResult(NewsContentResult newsContentResult, boolean showNews) {
            // Forwards to handleNewsListResult and ignores showNews, so a view that overrides only
            // handleNewsListResult still gets the merged list. Overriding this method replaces
            // that forwarding, and then handleNewsListResult no longer sees the merged list.
            handleNewsListResult(newsContentResult);
        }

        /**
         * A raw List is used, so the element type is not checked at compile time and implementers
         * must cast.
         */
        default void updateMiniPrograms(List miniPrograms) {
        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * Takes the same arguments as loadChannelNewsWithOptions except filterTopicArea.
         */
        void loadChannelNewsWithFlags(boolean isSlide, boolean isFirst, boolean checkLeader, ChannelBean channelBean, int jumpPosition);

        void loadChannelNewsWithOptions(boolean isSlide, boolean isFirst, boolean checkLeader, boolean filterTopicArea, ChannelBean channelBean, int jumpPosition);

        void loadChannelNews(ChannelBean channelBean, int pageIndex, boolean isFirst);

        void loadChannelPage(ChannelBean channelBean, int pageIndex, int jumpPosition);

        void loadAllChannelContents(ChannelBean channelBean, GetChannelAllContentsParams allContentsParams);

        void loadStyleCardContents(StyleCardContentsParams styleCardContentsParams);

        void loadLabelNews(LabelNewsParams labelNewsParams);

        void loadLeaderCard();

        void loadChannelListByCode(ChannelListParams channelListParams);

        void loadFrequentMiniProgramServices();

        /**
         * action is a plain int whose meaning is left to the implementation; loadChannelSection
         * takes the same pair of arguments.
         */
        void loadChannelInfo(ChannelBean channelBean, int action);

        /**
         * Takes two ChannelListParams of one type, so their order at the call site is the only
         * thing that tells them apart.
         */
        void loadChannelListWithParams(ChannelListParams channelListParams, ChannelListParams followParam);

        void loadSignInActivity(int clickAction, String code);

        void loadChannelSection(ChannelBean channelBean,int action);

    }

}
