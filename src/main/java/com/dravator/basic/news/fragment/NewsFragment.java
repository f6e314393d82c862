/*
 * Shows one channel's news list with a header made of two row lists around a banner carousel.
 * initWidget builds the header once. onLazyLoadResume and onRefresh call getData, which asks
 * NewsFragmentPresenter for the channel's page. The presenter answers through the handle methods:
 * the list goes to the adapter, the banner to the carousel, and services and the leader card
 * become rows above the banner. Child channels, requested on the first page of a refresh, become a
 * row below the banner. After list, child-channel and error results, handleEmptyLayout decides
 * between the content and the empty layout. An EventBus subscription, active from initData to
 * onDestroyView, reloads the service row when the login state changes.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.NewsPropertiesUtil;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * News list of one channel (bundle key "channel"): header rows above and below the banner, then
 * the channel's items, paged through NewsFragmentPresenter.
 */
@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> implements NewsFragmentWrapper.View {
    /**
     * Type codes that key the header rows; the same code is used to insert or update a row and to
     * remove it.
     */
    public static final int HEADER_CHILD_CHANNEL = 20003;
    public static final int HEADER_FREQUENT_SERVICE = 20031;
    public static final int HEADER_MINI_PROGRAM_SERVICE = 20030;
    public static final int HEADER_LEADER = 20035;

    /**
     * Built in initData unless setPresenter has already set it.
     */
    public NewsFragmentPresenter presenter;
    /**
     * Read from the bundle key "channel"; when it is null, getData requests nothing and
     * requestChildChannelList returns early.
     */
    public ChannelBean channelBean;
    public List<ChannelBean> childChannelList;
    /**
     * Non-null once the header has been built; initHeadView uses it as its only-once guard, and
     * NewsCalendarFragment checks it before calling super.
     */
    public View headView;
    public CommonCarouselView carouselView;
    /**
     * Holds the last banner list, or null, as handleBannerResult received it.
     */
    public List<NewsItemBean> bannerNewsList;
    public RecyclerView rvOnBanner;
    public RecyclerView rvBelowBanner;
    public ChannelHeaderListAdapter aboveBannerHeaderListAdapter;
    public ChannelHeaderListAdapter belowBannerHeaderListAdapter;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelBean = bundle.getParcelable("channel");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The null check keeps a presenter that setPresenter or an earlier initData already set.
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this, this);
        }
        // EventBus throws if a subscriber registers twice, so repeated initData calls are guarded;
        // the matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Only a NewsListAdapter gets the channel; subclasses that return another adapter skip
        // this step.
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).channelBean = channelBean;
        }
        // The header is built after super.initWidget so that recyclerView and adapter are there to
        // inflate into and attach to.
        initHeadView();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Adds the header once: rows above the banner (services, leader card), the banner, and rows below it
     * (child channels).
     */
    public void initHeadView() {
        if (headView != null) {
            return;
        }
        // Inflated with recyclerView as parent but not attached, so its layout params fit the
        // list; addHeaderView attaches it.
        headView = LayoutInflater.from(context).inflate(R.layout.layout_news_list_header, recyclerView, false);
        carouselView = headView.findViewById(R.id.carousel_view);
        rvOnBanner = headView.findViewById(R.id.rv_on_banner);
        rvBelowBanner = headView.findViewById(R.id.rv_below_banner);
        aboveBannerHeaderListAdapter = new ChannelHeaderListAdapter(context);
        // Both header row adapters receive the channel before any row data arrives.
        aboveBannerHeaderListAdapter.channelBean = channelBean;
        belowBannerHeaderListAdapter = new ChannelHeaderListAdapter(context);
        belowBannerHeaderListAdapter.channelBean = channelBean;
        rvOnBanner.setLayoutManager(new LinearLayoutManager(context));
        rvOnBanner.setAdapter(aboveBannerHeaderListAdapter);
        rvBelowBanner.setLayoutManager(new LinearLayoutManager(context));
        rvBelowBanner.setAdapter(belowBannerHeaderListAdapter);
        adapter.addHeaderView(headView);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(context);
    }

    public ChannelBean getCurrentChannel() {
        return channelBean;
    }

    /**
     * Header type of the child channel row.
     */
    public int getMiddleNavigationStyle() {
        // Subclasses can override this; handleChannelListByCode uses the value both to insert and
        // to remove, so the two always match.
        return HEADER_CHILD_CHANNEL;
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The loading state is shown before the refresh, so the first data for the page is fetched
        // only when the base class reports a lazy resume.
        showLoading();
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // getData reads pageNum after super.onRefresh has run, so it requests whatever page the
        // base class sets for a refresh.
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    /**
     * Page 1 also loads the banner, style cards and pinned items of the channel.
     */
    public void getData() {
        // Goes through getCurrentChannel, so a subclass can override which channel is loaded.
        ChannelBean channel = getCurrentChannel();
        if (channel != null) {
            boolean first = pageNum == 1;
            // On page 1 all three flags are true; on page 3, for example, all three are false and
            // only the items are requested.
            presenter.loadChannelNewsWithFlags(first, first, first, channel, pageNum);
        }
    }

    /**
     * Child channels of the channel, asked for on the first page only.
     */
    public void requestChildChannelList() {
        // Child channels need an alias to query by and belong to the first page only; a later page
        // or missing channel sends no request.
        if (pageNum > 1 || channelBean == null || TextUtils.isEmpty(channelBean.getAlias())) {
            return;
        }
        ChannelListParams params = new ChannelListParams();
        params.setCode(channelBean.getAlias());
        params.setJsonPath(channelBean.getChannelInfoJsonPath());
        // The list may come from cache; the result arrives in handleChannelListByCode.
        params.setUseCache(true);
        params.setLongCode(channelBean.getLongCode());
        presenter.loadChannelListByCode(params);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // A null result and a null or empty list all lead to removing the child-channel row.
        childChannelList = channelListResult == null ? null : channelListResult.getList();
        if (childChannelList != null && !childChannelList.isEmpty()) {
            // The row list is made visible here only when there are child channels; this method
            // never hides it.
            rvBelowBanner.setVisibility(View.VISIBLE);
            belowBannerHeaderListAdapter.updateOrInsert(true, new ChannelHeaderData(getMiddleNavigationStyle(), childChannelList));
        } else {
            belowBannerHeaderListAdapter.removeByType(getMiddleNavigationStyle());
        }
        // Header rows count toward isPageEmpty, so the empty layout is checked again after every
        // change to them.
        handleEmptyLayout();
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        handleNewsListSelf(newsContentResult);
    }

    /**
     * Child channels first, then paging state, then items, then the empty layout.
     */
    public void handleNewsListSelf(NewsContentResult result) {
        if (isRefresh) {
            // Only a refresh asks for child channels, and requestChildChannelList ignores pages
            // after the first.
            requestChildChannelList();
        }
        // Paging state is set before the items are added, using the result's own flag.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
        handleEmptyLayout();
        // the rows' praise counts, as the topic page binds them
        if (adapter instanceof NewsListAdapter) {
            NewsPropertiesUtil.fetchNewsProperties(result.getList(), properties -> {
                ((NewsListAdapter) adapter).mergeResult((NewsPropertiesResult) properties);
                return null;
            });
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        // An empty list is stored as is; only a null result makes the field null.
        bannerNewsList = newsContentResult != null ? newsContentResult.getList() : null;
        if (newsContentResult != null && newsContentResult.getList() != null && !newsContentResult.getList().isEmpty()) {
            // Only a non-empty list is bound; a null result or an empty list hides the carousel.
            carouselView.bindCarousel(context, newsContentResult.getList(), AppThemeInstance.getInstance().getCarouselType(), 0, channelBean);
        } else {
            carouselView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleFrequentMiniProgramServicesResult(MiniProgramBeanResult result) {
        // Mini program services and the user's frequent services fill separate rows through the
        // same helper, keyed by their header type.
        updateServiceRow(HEADER_MINI_PROGRAM_SERVICE, result == null ? null : result.getList());
    }

    public void handleUserFrequentServiceResult(MiniProgramBeanResult result) {
        updateServiceRow(HEADER_FREQUENT_SERVICE, result == null ? null : result.getList());
    }

    @Override
    public void updateMiniPrograms(List miniPrograms) {
        // The list arrives unchecked and is cast without checking its elements.
        updateServiceRow(HEADER_MINI_PROGRAM_SERVICE, (List<MiniProgramBean>) miniPrograms);
    }

    private void updateServiceRow(int type, List<MiniProgramBean> services) {
        // With services, the row is built and made visible; with a null or empty list, the row of
        // that type is removed.
        if (services != null && !services.isEmpty()) {
            rvOnBanner.setVisibility(View.VISIBLE);
            // the service grid binds news items: a mini program is content type 55, the trailing "more" tile 102
            List<NewsItemBean> items = new ArrayList<>();
            for (MiniProgramBean bean : services) {
                NewsItemBean item = new NewsItemBean();
                item.setContentType(55);
                item.setMiniProgramBean(bean);
                items.add(item);
            }
            // For example, three services give four items, three of type 55 and the "more" tile
            // last.
            items.add(new NewsItemBean("more", 102));
            aboveBannerHeaderListAdapter.updateOrInsert(false, new ChannelHeaderData(type, (List) items));
        } else {
            aboveBannerHeaderListAdapter.removeByType(type);
        }
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        if (leaderHomeCardBean != null) {
            // The single card is wrapped in a one-element list because header rows take lists; a
            // null card removes the row.
            rvOnBanner.setVisibility(View.VISIBLE);
            List<LeaderHomeCardBean> cards = new ArrayList<>();
            cards.add(leaderHomeCardBean);
            aboveBannerHeaderListAdapter.updateOrInsert(true, new ChannelHeaderData(HEADER_LEADER, (List) cards));
        } else {
            aboveBannerHeaderListAdapter.removeByType(HEADER_LEADER);
        }
    }

    /**
     * The page counts as empty only when neither items nor header rows are shown.
     */
    public boolean isPageEmpty() {
        // The three adapters' data are checked: list items, rows above the banner and rows below
        // it; NewsCalendarFragment narrows this further.
        return adapter.getData().isEmpty() && aboveBannerHeaderListAdapter.getData().isEmpty()
                && belowBannerHeaderListAdapter.getData().isEmpty();
    }

    /**
     * Called after list results, child-channel results and errors; service and leader rows change
     * without calling it.
     */
    public void handleEmptyLayout() {
        if (isPageEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // The error's arguments are ignored; the refresh indicator stops and content already shown
        // stays unless the page is empty.
        finishRefreshLayout();
        handleEmptyLayout();
    }

    public void showEmptyRecyclerNoData(String content) {
        // The content text is ignored; the standard no-content layout is shown.
        showNoContent();
    }

    /**
     * A sign-in or sign-out changes the user's services, so the service row is asked for again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // If the presenter is still null while signed in, control falls to the else branch and the
        // mini program row is removed as on sign-out.
        if (presenter != null && UserCache.getInstance().isLogin()) {
            presenter.loadFrequentMiniProgramServices();
        } else if (aboveBannerHeaderListAdapter != null) {
            aboveBannerHeaderListAdapter.removeByType(HEADER_MINI_PROGRAM_SERVICE);
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any other presenter type.
        this.presenter = (NewsFragmentPresenter) presenter;
    }
}
