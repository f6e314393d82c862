/*
 * Screen reached through the router path "/news/topicDetail" that shows one topic's channels as a
 * stack of TopicViews. initData binds the views, sets up the toolbar and list, and asks a
 * TopicChannelDetailPresenter to load the topic named by the "news_item" extra. The presenter
 * answers through the View interface, where handleTopicChannel fills the header, handleError shows
 * the error state, and the other replies are left empty. onNewIntent clears the header and runs
 * initData again for the new topic. Toolbar clicks pass through SpecialClickListener to static
 * entry points and end in onViewClicked.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.common.widget.CustomerScrollView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.DividerUtils;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.SpecialListResponse;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.news.TopicChannelDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.TopicView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/topicDetail")
public class SpecialActivity extends BaseActivity implements TopicChannelDetailWrapper.View {

    SpecialListResponse mSpecialBean;
    /**
     * Set in initToolbar and added to the list as its item decoration.
     */
    protected DividerDecoration divider;
    private ImageButton leftBtn;
    private TextView titleTv;
    private ImageButton rightBtn;
    private LinearLayout llFeaturesHead;
    private LRecyclerView recyclerView;
    private CustomerScrollView activityFeature;
    private EmptyLayout emptyView;
    private View mLeftBtn;
    private View mRightBtn;
    /**
     * Flat row list filled by showSpecial: each channel's marker item followed by that channel's
     * content items.
     */
    private List<SpecialListResponse.DatalistBean.ContentListBean> mContentList = new ArrayList<>();
    private boolean isScroll = true;
    private List<String> mTabNameList = new ArrayList<>();
    /** Held here: its service connection and reply path hold it only weakly. */
    private TopicChannelDetailPresenter topicPresenter;


    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_special;
    }

    /**
     * 初始化视图控件
     */
    private void bindView(View view) {
        leftBtn = view.findViewById(R.id.left_btn);
        titleTv = view.findViewById(R.id.title_tv);
        rightBtn = view.findViewById(R.id.right_btn);
        llFeaturesHead = view.findViewById(R.id.ll_features_head);
        recyclerView = view.findViewById(R.id.recyclerview);
        activityFeature = view.findViewById(R.id.activity_feature);
        emptyView = view.findViewById(R.id.empty_view);
        // The loading state stays until the presenter replies; handleTopicChannel hides it, and
        // handleError replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        mLeftBtn = view.findViewById(R.id.left_btn);
        // Selector 0 sends clicks to onLeftClick, and selector 1 below sends them to onRightClick.
        mLeftBtn.setOnClickListener(new SpecialClickListener(this, 0));
        mRightBtn = view.findViewById(R.id.right_btn);
        mRightBtn.setOnClickListener(new SpecialClickListener(this, 1));
    }

    @Override
    public void initData() {
        bindView(rootView);
        ARouter.getInstance();
        ARouter.getInstance().inject(this);
        initToolbar();
        // The topic's channels, each with its news, come back in handleTopicChannel.
        TopicArticleParams params = new TopicArticleParams();
        // The intent must carry a NewsItemBean parcel under "news_item". Without it,
        // getParcelableExtra returns null and getId throws.
        params.setTopicId(((NewsItemBean) getIntent().getParcelableExtra("news_item")).getId());
        // A new presenter is made on every call, so onNewIntent replaces the one held before.
        topicPresenter = new TopicChannelDetailPresenter(context, this);
        topicPresenter.loadTopicDetail(false, params);
    }

    /** One TopicView per channel: the channel's name over its news. */
    @Override
    public void handleTopicChannel(TopicChannelArticleListResponse response) {
        // An empty channel list still hides the loading state and leaves the header with no views.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        for (TopicChannelBean channel : response.getChannelList()) {
            TopicView topicView = new TopicView(this);
            topicView.setTopicBean(channel);
            llFeaturesHead.addView(topicView);
        }
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse response) {}

    @Override
    public void handleTopicDetail(NewsDetailResult result) {}

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {}

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {}

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {}

    @Override
    public void setPresenter(TopicChannelDetailWrapper.Presenter presenter) {}

    /** A failed topic (one the server doesn't know, or a failed request) shows the error state with the reply's message. */
    @Override
    public void handleError(boolean isCache, String logicName, int code, String errorMessage) {
        emptyView.showState(EmptyLayout.NODATA, errorMessage);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's topic replaces the shown one: initData reads its id from getIntent,
        // and handleTopicChannel adds its channels to the emptied head.
        setIntent(intent);
        llFeaturesHead.removeAllViews();
        initData();
    }

    /**
     * Counts the rows taken by the first count channels: all their content items plus one marker
     * row each, matching what showSpecial inserts. For example, count 2 with 3 and 4 items gives 3
     * + 4 + 2 = 9.
     */
    private int getSelectCount(int count) {
        int selectCount = 0;
        for (int j = 0; j < count; j++) {
            selectCount += mSpecialBean.getDatalist().get(j).getContentList().size();
        }
        selectCount += count;
        return selectCount;
    }

    /**
     * Sums the heights of that many leading children of the layout manager. getChildAt returns
     * null past the attached children, so every counted row must be laid out.
     */
    private int getHeight(int count) {
        int selectCount = getSelectCount(count);
        int h = 0;
        for (int i = 0; i < selectCount; i++) {
            View view = recyclerView.getLayoutManager().getChildAt(i);
            h += view.getHeight();
        }
        return h;
    }

    /**
     * Expects bindView to have run first, since it uses titleTv, leftBtn, rightBtn and
     * recyclerView.
     */
    private void initToolbar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.news_special);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        divider = DividerUtils.createDividerDecoration(this);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        // Footer texts in order: loading, end of list, network error.
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
    }

    /**
     * Decides by view id, not by which entry point was used: only left_btn finishes the screen,
     * and any other id returns without action.
     */
    private void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    // Entry points used by SpecialClickListener.
    public static void onRightClick(SpecialActivity activity, View view) {
        activity.handleRightClick(view);
    }

    public static void onLeftClick(SpecialActivity activity, View view) {
        activity.handleLeftClick(view);
    }

    private void handleRightClick(View view) {
        onViewClicked(view);
    }

    private void handleLeftClick(View view) {
        onViewClicked(view);
    }

    /**
     * 数据处理
     */
    private void showSpecial() {
        // For each channel i, a marker item with content type 99 and the channel name as its title
        // goes in first, followed by the items of datalist entry i. datalist must therefore have
        // at least as many entries as channels. The channel names also go to mTabNameList.
        for (int i = 0; i < mSpecialBean.getChannels().size(); i++) {
            SpecialListResponse.DatalistBean.ContentListBean tabName = new SpecialListResponse.DatalistBean.ContentListBean();
            tabName.setContentType(99);
            tabName.setTitle(mSpecialBean.getChannels().get(i).getName());
            mTabNameList.add(mSpecialBean.getChannels().get(i).getName());
            mContentList.add(tabName);
            for (int j = 0; j < mSpecialBean.getDatalist().get(i).getContentList().size(); j++) {
                mContentList.add(mSpecialBean.getDatalist().get(i).getContentList().get(j));
            }

        }


    }
}
