/*
 * Renders one topic channel as a titled list plus a "more" link. setTopicBean picks the adapter
 * and layout manager from the topic group type and app config, fills the items and wires the link
 * to the topic channel list route. For regular topics, topicAdapter holds per-item properties such
 * as praise and read counts. Praise taps send statistics and a request through a lazily created
 * presenter, whose NewsListHandler callbacks update the counts via updatePraiseCount.
 * updateReadCount is driven from outside by read-count events. Both update methods do nothing
 * while topicAdapter is null, which holds until a non-short-video topic has been set.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.NewsRecommendAdapter;
import com.dravator.basic.core.adapter.NewsTopicTransTypeAdapter;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.DividerUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtil;
import com.dravator.basic.core.utils.XyMediaInfoUtils;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.presenter.user.UserCallbackDispatcher;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.DataConversionUtil;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;
import com.dravator.module_uar.bean.param.NewsStatisticParam;
import com.dravator.sdk.statistics.StatisticsSdk;

public class TopicView extends LinearLayout {

    public static final int defaultType = 0;

    public final Context context;
    public final TextView moreView;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    /**
     * Created on first use by getBaseNewsPresenter, so it stays null until a praise tap on a
     * regular topic item needs it.
     */
    public BaseNewsListFragmentPresenter newsPresenter;
    /**
     * Assigned only on the non-short-video path of setTopicBean. updatePraiseCount,
     * updateReadCount and the properties callback all check it for null first.
     */
    public NewsTopicTransTypeAdapter topicAdapter;

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with attachToRoot true, so the lookups below find the topic title, more link
        // and list among this layout's own children.
        View rootView = LayoutInflater.from(context).inflate(com.dravator.basic.news.R.layout.topic_view, this, true);

        titleView =  rootView.findViewById(com.dravator.basic.news.R.id.tv_topic_more_title);
        moreView = rootView.findViewById(com.dravator.basic.news.R.id.tv_topic_more);
        recyclerView = rootView.findViewById(com.dravator.basic.news.R.id.rv_topic);
        // The topic logo image is hidden for every topic this view shows.
        rootView.findViewById(com.dravator.basic.news.R.id.iv_topic_more_logo).setVisibility(View.GONE);

    }

    /** The context the view was built with (item clicks open the news from it). */
    public Context getViewContext() {
        return context;
    }

    /**
     * Lazily builds the presenter with a NewsListHandler as its view, so praise responses flow
     * back into updatePraiseCount.
     */
    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        if (newsPresenter == null) {
            newsPresenter = new BaseNewsListFragmentPresenter(getContext(), new NewsListHandler());
        }
        return newsPresenter;
    }


    /**
     * Action 1 marks the item praised and adds one to its count. Any other value unmarks it and
     * subtracts one, floored at zero: a count of 3 becomes 2, a count of 0 stays 0. The changed
     * bean is then written back with putProperties.
     */
    public void updatePraiseCount(String id, int action) {
        if (null != topicAdapter) {

            NewsPropertiesBean properties = topicAdapter.getPropertiesById(id);
            int praiseCount = properties.getPraiseCount();
            switch (action) {
                case 1:
                    properties.setPraiseCount(praiseCount + 1);
                    properties.setPraise(true);
                    break;
                default:
                    properties.setPraise(false);
                    if (properties.getPraiseCount() - 1 >= 0
                        ) {
                        properties.setPraiseCount(properties.getPraiseCount() - 1);
                    } else {
                        properties.setPraiseCount(0);
                    }
                    break;
            }
            topicAdapter.putProperties(properties);
        }
    }


    /**
     * Receives presenter results. Only the praise add and cancel callbacks act, mapping to actions
     * 1 and 0 of updatePraiseCount; errors, collects and subscriptions are ignored.
     */
    public class NewsListHandler implements BaseNewsListFragmentWrapper.View {

        @Override
        public void setPresenter(BaseNewsListFragmentWrapper.Presenter presenter) {
        }

        @Override
        public void handleError(boolean pullToRefresh, String url, int errorNo, String strMsg) {
        }

        @Override
        public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
            updatePraiseCount(newsPraiseBean.getId(), 1);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
            updatePraiseCount(newsPraiseBean.getId(), 0);

        }

        @Override
        public void handleAddCollect(NewsCollectBean newsCollectBean) {

        }

        @Override
        public void handleCancelCollect(NewsCollectBean newsCollectBean) {

        }

        @Override
        public void handleAddSubscribe(CommonResponse commonResponse, FollowMediaParams params) {

        }

        @Override
        public void handleDelSubscribe(CommonResponse commonResponse, FollowMediaParams params) {

        }
    }

    /**
     * Applies the event's visit count only when the list shows view counts and the stored count
     * differs. For example, a stored 10 with an event of 12 becomes 12 and is put back; equal
     * counts skip the write.
     */
    public void updateReadCount(ReadCountEvent readCountEvent) {
        if (null != topicAdapter && ConfigUtils.showNewsViewOnNewsList()) {
            NewsPropertiesBean properties = topicAdapter.getProperties(readCountEvent.getItemBean());
            if (properties.getReadCount() != readCountEvent.getItemBean().getVisitCount()) {
                properties.setReadCount(readCountEvent.getItemBean().getVisitCount());
                topicAdapter.putProperties(properties);
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setTopicBean(TopicChannelBean bean) {
        String name = bean.getName();

        titleView.setText(name);

        //同新闻专题小视频
        if(bean.getTopicGroupType() == 2){

            boolean isHorizontal;
            // The app config key decides the orientation when present; without it, the site
            // variant check decides.
            if (AppConfigHas.hasAppConfig("isTopicShortVideoHorizontal")) {
                isHorizontal = AppConfigBoolean.getAppConfigBoolean("isTopicShortVideoHorizontal");
            } else {
                isHorizontal = SiteUtil.isSiteVariant1();
            }
            if (isHorizontal) {
                NewsRecommendAdapter adapter = new NewsRecommendAdapter(context);
                recyclerView.setAdapter(adapter);
                // Adds a 10dp top margin above the list, only in the horizontal short-video
                // layout.
                ViewGroup.MarginLayoutParams params = (MarginLayoutParams) recyclerView.getLayoutParams();
                params.topMargin = SizeUtils.dp2px(10);
                recyclerView.setLayoutParams(params);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Utils.getContext());
                ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // A decoration is added only when none exists yet. Calling setTopicBean again on
                // the same view therefore does not stack spacing, here or in the two branches
                // below.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new StyleCardDecoration(context));
                }
                adapter.showType = 2;
                adapter.addDataList(bean.getContentList());
                // Item clicks go to a UserCallbackDispatcher that holds this adapter and the topic
                // bean.
                adapter.onItemClickListener = new UserCallbackDispatcher(12,adapter,bean);
            } else {
                // The alternative to horizontal is a two-column grid of short videos using the
                // configured grid decoration.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 2);
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(ConfigUtils.getShortVideoGridDecoration());
                }
                recyclerView.setLayoutManager(layoutManager);
                // This path does not assign topicAdapter, so praise and read-count updates do not
                // reach these items.
                BaseRecyclerAdapter adapter = new ShortVideoFragmentAdapter(context);
                recyclerView.setAdapter(adapter);
                adapter.onItemClickListener = new UserCallbackDispatcher(13,adapter, bean);
                adapter.addDataList(bean.getContentList());
            }
        }else {
            // Regular topics use a vertical news list backed by topicAdapter, whose properties
            // carry the praise and read counts.
            topicAdapter = new NewsTopicTransTypeAdapter(context);
            LinearLayoutManager networkListViewLayoutManager = new LinearLayoutManager(context);
            networkListViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            networkListViewLayoutManager.setSmoothScrollbarEnabled(true);
            // Fixed size keeps adapter changes from re-measuring the RecyclerView. Nested
            // scrolling is off so scroll gestures are not dispatched to a nested-scrolling parent.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(networkListViewLayoutManager);
            recyclerView.setAdapter(topicAdapter);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(DividerUtils.createListDivider(context));
            }

            topicAdapter.onItemViewClickListener = new BaseRecyclerAdapter.OnItemViewClickListener() {
                @Override
                public void itemViewClick(BaseRecyclerAdapter adapter, View view, int position) {
                    NewsItemBean itemBean = (NewsItemBean) adapter.getItemSafely(position);
                    // Taps on the comment views open the news detail, and taps on the praise views
                    // toggle the like; taps on other child views do nothing here.
                    int viewId = view.getId();
                    if (viewId == R.id.tv_comment || viewId == R.id.commentLayout) {
                        ARouterUtils.openNewsDetail(getContext(), itemBean, null);
                    } else if (viewId == R.id.tv_praise || viewId == R.id.praiseLayout) {
                        // The current praise state sets the direction. Not praised sends like
                        // statistics and an add request; praised sends cancel statistics and a
                        // cancel request. The displayed count changes only when the presenter
                        // reports back through NewsListHandler.
                        NewsPropertiesBean properties = topicAdapter.getProperties(itemBean);

                        NewsStatisticParam params = new NewsStatisticParam();
                        params.newsId = itemBean.getId();
                        params.newsTitle = itemBean.getTitle();
                        params.newsUrl = itemBean.getUrl();
                        params.publishTime = itemBean.getPublishTime();
                        params.channelId = itemBean.getChannelId();
                        params.thumbUrl = itemBean.getMCoverImg_s();
                        XyMediaInfoUtils.applyNewsMedia(params, itemBean);

                        if (!properties.isPraise()) {
                            StatisticsSdk.getInstance().newsLike(NewsStatisticParam.toMap(params));
                            AppStatisticUtils.getInstance().like(DataConversionUtil.buildNewsItemParams(null, null, itemBean));
                        } else {
                            StatisticsSdk.getInstance().likeCancel(NewsStatisticParam.toMap(params));
                            AppStatisticUtils.getInstance().cancelLike(DataConversionUtil.buildNewsItemParams(null, null, itemBean));
                        }
                        // Articles are praised by news id. Subscribed items with a media bean are
                        // praised by media id and the current user id. Any other item still
                        // records statistics but sends no request.
                        if (itemBean.isArticle()) {
                            NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
                            newsAddPraiseParams.setId(itemBean.getId());
                            if (properties.isPraise()) {
                                getBaseNewsPresenter().cancelNewsPraise(newsAddPraiseParams);
                            } else {
                                getBaseNewsPresenter().addNewsPraise(newsAddPraiseParams);
                            }
                        } else if (itemBean.isSubscribe() && itemBean.getMediaBean() != null) {
                            AddPraiseParams addPraiseParams = new AddPraiseParams();
                            addPraiseParams.setContentId(itemBean.getMediaBean().getId());
                            addPraiseParams.setUserId(UserCache.getInstance().getUserId());
                            if (properties.isPraise()) {
                                getBaseNewsPresenter().cancelPraise(addPraiseParams);
                            } else {
                                getBaseNewsPresenter().addPraise(addPraiseParams);
                            }
                        }
                    }

                }
            };

            // Plain item taps are handed to a UserCallbackDispatcher with this view and the topic
            // bean.
            topicAdapter.onItemClickListener = new UserCallbackDispatcher(14,this,bean);

            topicAdapter.addDataList(bean.getContentList());

            //绑定点赞、评论数
            NewsPropertiesUtil.fetchNewsProperties(bean.getContentList(), (result) -> {
                if (null != topicAdapter) {
                    topicAdapter.mergeResult((NewsPropertiesResult) result);
                }
                return null;
            });
        }
        // Rebuilds a NewsTopicBean from the channel bean captured here and routes to the topic
        // channel list, passing it as the "topicBean" parcelable.
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsTopicBean newsTopicBean = new NewsTopicBean();
                newsTopicBean.setTitle(bean.getName());
                newsTopicBean.setId(bean.getId());
                newsTopicBean.setGroupJsonUrl(bean.getGroupJsonUrl());
                newsTopicBean.setTopicGroupType(bean.getTopicGroupType());
                newsTopicBean.setVersion(bean.getVersion());
                // A version of 0 is replaced with the current time in milliseconds, so the opened
                // list receives a nonzero version.
                if(newsTopicBean.getVersion()==0){
                    newsTopicBean.setVersion(System.currentTimeMillis());
                }
                ARouter.getInstance();
                ARouter.getInstance().build("/news/topicChannelList").withParcelable("topicBean", newsTopicBean).navigation();
            }
        });
    }
}
