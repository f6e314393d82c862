/*
 * Shows a channel page whose list header holds up to two leader images and, on some site variants,
 * a child-channel navigation strip and a live-stream strip, above a paged news list. initView
 * reads the "channel" argument and builds the header once. Each lazy resume or refresh runs
 * getData, which creates the presenter if needed. On a refresh it also requests the leader list,
 * the child channels and, on variant 52, the live list, then requests the current news page.
 * Results come back through handleLeaderList, handleNewsListResult, handleChannelListByCode and
 * handleError, which update the header views, the slot fields and the paging state shared with the
 * base fragment.
 */
package com.dravator.basic.main.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.core.js.tools.Go2Util;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.DividerUtils;
import com.dravator.basic.core.utils.NewsPropertiesUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.presenter.main.MainPresenterCallback;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.PolicyLiveAdapter;
import com.dravator.basic.main.adapter.PolicyMidNavAdapter;
import com.dravator.xinhuasdk.imageloader.config.SingleConfig;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/LeaderListStyle4Fragment")
public class LeaderListStyle4Fragment extends BaseSmartRefreshFragment<LeaderListPresenter> implements LeaderWrapper.View {
    /**
     * Query-parameter keys, read from the part of the channel description after '?', that name
     * which leader fills the left slot and which fills the right slot.
     */
    private static final String PARAM_LEADER_L = "leaderL";
    private static final String PARAM_LEADER_R = "leaderR";
    /**
     * Comes from the fragment arguments, and handleChannelListByCode creates it if absent and
     * overwrites its id and alias.
     */
    private ChannelBean channelBean;
    private LeaderListPresenter presenter;
    private LinearLayout llContainer;
    /**
     * Holds the last non-empty leader list; goLeaderDetail does nothing until this is set.
     */
    private List<LeaderBean> list;
    /**
     * Leaders shown in image1 (left) and image2 (right); handleLeaderList clears and reselects
     * both on every non-empty result.
     */
    LeaderBean leaderBeanL, leaderBeanR;
    private ImageView leaderImage1, leaderImage2;
    private List<ChannelBean> childChannelList;
    private RecyclerView rvMiddleNav;
    private RecyclerView rvPolicyLive;
    private ChannelHeaderListAdapter channelHeaderListAdapter;
    private PolicyMidNavAdapter policyMidNavAdapter;
    private PolicyLiveAdapter policyLiveAdapter;
    private LinearLayout llPolicyLive;


    @Override
    public void initView() {
        super.initView();
        // initHeadView and getLeaderParamMap read this bean's description with no null check, so
        // the fragment needs a "channel" Parcelable in its arguments.
        channelBean = getArguments().getParcelable("channel");
        // List style 2 gets the card background colour; any other style gets the login/register
        // background.
        boolean isListTag12 = AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2;
        int color = isListTag12 ? R.color.color_card_bg : R.color.login_register_bg;
        recyclerView.setBackgroundResource(color);
        // Runs after channelBean is assigned because the header title is parsed from the channel
        // description.
        initHeadView();
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // A lazy resume always does a full refresh, so the header data is reloaded and
        // RefreshLeaderEvent is posted as well.
        showLoading();
        onRefresh();
    }

    @Override
    public BaseQuickAdapter getRecyclerViewAdapter() {
        return new NewsListAdapter(context);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return DividerUtils.createListDivider(context);
    }

    private void initHeadView() {
        // Skips the build when the adapter already has a header, so a repeated initView cannot
        // stack a second copy.
        if (adapter.getHeaderLayoutCount() > 0) {
            return;
        }
        int topPadding = DisplayUtil.dp2px(8f);
        int layoutId = R.layout.item_header_leader;
        if (SiteUtil.isSiteVariant52()) {
            layoutId = R.layout.item_header_leader_bh;
        }
        View headView = View.inflate(context, layoutId, null);
        boolean isListTag12 = AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2;
        if (!SiteUtil.isSiteVariant52()) {
            // Padding is left, top, right, bottom: variants 1 and 57 drop the side padding,
            // variant 35 drops the top, list style 2 drops the bottom, and every other side gets
            // 8dp.
            headView.setPadding(SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant57() ? 0 : topPadding, SiteUtil.isSiteVariant35() ? 0 : topPadding, SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant57() ? 0 : topPadding, isListTag12 ? 0 : topPadding);
        }
        TextView tvTitle = headView.findViewById(R.id.tv_channel_name);
        String description = channelBean.getDescription();
        if (tvTitle != null && !TextUtils.isEmpty(description)) {
            // With no '?', indexOf gives -1 and the whole description is parsed; e.g.
            // "x?title=Leaders" gives index 1, parses "title=Leaders" and sets the title
            // "Leaders". A trailing '?' skips parsing.
            int index = description.indexOf("?");
            if (index < description.length() - 1) {
                Map<String, String> paramMap = Go2Util.parseUrlParams(description.substring(index + 1));
                if (paramMap != null) {
                    String title = paramMap.get("title");
                    if (!TextUtils.isEmpty(title)) {
                        tvTitle.setText(title);
                    }
                }
            }
        }
        LinearLayout llMore = headView.findViewById(R.id.ll_more);
        llMore.setVisibility(SiteUtil.isSiteVariant42() || SiteUtil.isSiteVariant52() ? View.GONE : View.VISIBLE);
        llContainer = headView.findViewById(R.id.ll_container);
        if (!SiteUtil.isSiteVariant52()) {
            llContainer.setPadding(DisplayUtil.dp2px(14f), DisplayUtil.dp2px(SiteUtil.isSiteVariant35() ? 8f : 12f), DisplayUtil.dp2px(14f), DisplayUtil.dp2px(12f));
        }
        leaderImage1 = headView.findViewById(R.id.image1);
        leaderImage2 = headView.findViewById(R.id.image2);
        // Slot 0 opens the left leader and slot 1 the right one; a tap elsewhere on the header
        // opens the full leader list, except on variant 52, which replaces that listener below.
        leaderImage1.setOnClickListener(v -> goLeaderDetail(0));
        leaderImage2.setOnClickListener(v -> goLeaderDetail(1));
        headView.setOnClickListener(v -> openLeaderMore());
        if (SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant57()) {
            headView.setBackgroundColor(getResources().getColor(R.color.white));
        }

        if (SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant57()) {
            rvMiddleNav = headView.findViewById(R.id.rv_middle_nav);
            llMore.setVisibility(View.GONE);
            // The middle strip is only made visible when the market-checking flag is off;
            // otherwise it keeps the visibility from the layout.
            boolean isShow = !AppThemeInstance.getInstance().isAndroidMarketChecking(context);
            if (isShow) {
                rvMiddleNav.setVisibility(View.VISIBLE);
            }
            // Only variants 1 and 57 create this adapter, and updateChannelHeader uses it for
            // child-channel results on every variant except 52.
            channelHeaderListAdapter = new ChannelHeaderListAdapter(context);
            rvMiddleNav.setAdapter(channelHeaderListAdapter);
        }

        if (SiteUtil.isSiteVariant52()) {
            // Header clicks are consumed without navigating anywhere
            headView.setOnClickListener(v -> {
            });
            rvMiddleNav = headView.findViewById(R.id.rv_middle_nav);
            boolean isShow = !AppThemeInstance.getInstance().isAndroidMarketChecking(context);
            if (isShow) {
                rvMiddleNav.setVisibility(View.VISIBLE);
            }
            rvMiddleNav.setLayoutManager(new GridLayoutManager(context, 2));
            // The count check keeps the grid spacing from being added twice to the same
            // RecyclerView.
            if (rvMiddleNav.getItemDecorationCount() == 0) {
                rvMiddleNav.addItemDecoration(new GridItemDecoration((int) DeviceUtils.dip2px(context, 12), 0));
            }
            policyMidNavAdapter = new PolicyMidNavAdapter();
            policyMidNavAdapter.setOnItemClickListener((adapter, view, position) ->
                    ARouterUtils.openChannel(context, (ChannelBean) adapter.getItem(position)));
            rvMiddleNav.setAdapter(policyMidNavAdapter);

            llPolicyLive = headView.findViewById(R.id.ll_policy_live);
            rvPolicyLive = headView.findViewById(R.id.rv_policy_live);
            rvPolicyLive.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (rvPolicyLive.getItemDecorationCount() == 0) {
                rvPolicyLive.addItemDecoration(new StyleCardDecoration(((int) DeviceUtils.dpToPx(16)),
                        (int) DeviceUtils.dpToPx(8), (int) DeviceUtils.dpToPx(8), ((int) DeviceUtils.dpToPx(16))));
            }
            policyLiveAdapter = new PolicyLiveAdapter();
            policyLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ARouterUtils.openLiveNew(context, (LiveNewBean) adapter.getItem(position));
                }
            });
            rvPolicyLive.setAdapter(policyLiveAdapter);
        }
        // Adds the finished header to the base fragment's list adapter; the header scrolls with
        // the news items.
        adapter.addHeaderView(headView);
    }

    void openLeaderMore() {
        Postcard postcard = ARouter.getInstance().build("/main/LeaderMoreActivity");
        // With no channel the leader list page gets an empty title.
        postcard.withString("title", channelBean != null ? channelBean.getName() : "").navigation();
    }

    void goLeaderDetail(int index) {
        // A tap before any non-empty leader list has arrived is ignored.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Index 1 picks the right slot; any other index picks the left one. An empty slot does
        // nothing.
        LeaderBean leaderBean = index == 1 ? leaderBeanR : leaderBeanL;
        if (leaderBean != null) {
            if (SiteUtil.isSiteVariant57()) {
                // Variant 57 opens a virtual channel by the leader's channel code instead of the
                // leader detail page.
                ARouterUtils.openVirtualChannel(context, "", "", leaderBean.getChannelCode());
            } else {
                ARouter.getInstance().build(ARouterUtils.getLeaderDetailPath())
                        .withParcelable("LEADER_DATA", leaderBean)
                        .navigation();
            }
        }
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // The cast needs a LeaderListPresenter; any other Presenter type throws here.
        this.presenter = (LeaderListPresenter) presenter;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
        // Posts the event on every refresh, both pull-to-refresh and the lazy-resume refresh.
        EventBus.getDefault().post(new RefreshLeaderEvent());
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // isRefresh is false here, so getData only requests the news page and skips the header
        // sources.
        getData();
    }

    private void getData() {
        // Creates and attaches a presenter once, in case setPresenter was never called;
        // requestChildChannelList depends on it existing.
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.attach();
        }
        if (isRefresh) {
            // Child channels are requested only on variants 1, 52 and 57, the variants whose
            // header has the middle strip.
            if (SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant52() || SiteUtil.isSiteVariant57()) {
                requestChildChannelList();
            }
            presenter.requestLeaderList2(pageNo, 0);
            if (SiteUtil.isSiteVariant52()) {
                // Variant 52 also loads the live strip from the "policylive" column.
                getColumnLiveList("policylive");
            }
        }
        NewsContentListParams contentParams = new NewsContentListParams();
        if (channelBean != null) {
            String channelId = channelBean.getId();
            contentParams.setChannelId(channelId);
            // A channel with no id is loaded from a JSON list path built from its alias instead.
            if (TextUtils.isEmpty(channelId)) {
                String jsonPath = "https://www.channel-host.example/json/channel/" + channelBean.getAlias() + "/list.json";
                contentParams.setJsonPath(jsonPath);
            }
        }
        contentParams.setPageNum(pageNo);
        contentParams.setPageSize(pageSize);
        // The response comes back through handleNewsListResult, or through handleError on failure.
        presenter.sendRequest(contentParams, RequestNewsListResultLogic.class);
    }


    @Override
    public void handleLeaderList(LeaderListResult result) {
        // A missing or empty result hides the leader container but keeps the previous list and
        // slot fields.
        if (result == null) {
            llContainer.setVisibility(View.GONE);
            return;
        }
        List<LeaderBean> list = result.getList();
        if (list == null || list.isEmpty()) {
            llContainer.setVisibility(View.GONE);
            return;
        }
        hideEmptyLayout();
        this.list = list;
        // Clearing both slots first keeps an earlier selection from surviving a new list.
        leaderBeanL = null;
        leaderBeanR = null;
        Map<String, String> paramMap = getLeaderParamMap();
        String leaderL = paramMap.get(PARAM_LEADER_L);
        String leaderR = paramMap.get(PARAM_LEADER_R);
        // With neither parameter set, the first two leaders fill the slots. Otherwise each slot is
        // matched by name, so leaderL=A with no leaderR fills only the left slot, and a name that
        // isn't in the list leaves its slot empty.
        if (TextUtils.isEmpty(leaderL) && TextUtils.isEmpty(leaderR)) {
            leaderBeanL = list.get(0);
            if (list.size() >= 2) {
                leaderBeanR = list.get(1);
            }
        } else {
            leaderBeanL = findLeaderByName(list, leaderL);
            leaderBeanR = findLeaderByName(list, leaderR);
        }
        // The container is hidden only when both slots are empty; a single empty slot just hides
        // that image.
        if (leaderBeanL == null && leaderBeanR == null) {
            llContainer.setVisibility(View.GONE);
            return;
        }
        llContainer.setVisibility(View.VISIBLE);
        displayLeaderImage(leaderImage1, leaderBeanL);
        displayLeaderImage(leaderImage2, leaderBeanR);
    }

    private void displayLeaderImage(ImageView imageView, LeaderBean leaderBean) {
        if (leaderBean == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);

            // Variants 1 and 57 load the cover with rounded corners; the others use the 2:1
            // default image as a placeholder.
            if (SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant57()) {
                ImageLoaderUtils.loadImageWithRadius(2, context, imageView, leaderBean.getCoverImg(), 4);
            } else {
                SingleConfig.ConfigBuilder builder = ImageLoader.with(context);
                builder.placeHolderResId = R.drawable.vc_default_image_2_1;
                builder.url = leaderBean.getCoverImg();
                builder.into(imageView);
            }


        }
    }

    private LeaderBean findLeaderByName(List<LeaderBean> list, String leaderName) {
        // An empty name never matches, and with duplicate names the first leader in list order
        // wins.
        if (TextUtils.isEmpty(leaderName)) {
            return null;
        }
        for (LeaderBean bean : list) {
            if (TextUtils.equals(bean.getLeaderName(), leaderName)) {
                return bean;
            }
        }
        return null;
    }

    private Map<String, String> getLeaderParamMap() {
        String description = channelBean.getDescription();
        if (TextUtils.isEmpty(description)) {
            return Collections.emptyMap();
        }
        int index = description.indexOf("?");
        // A missing '?' or a '?' as the last character gives an empty map; e.g. "a?" has index 1,
        // which equals length minus 1.
        if (index < 0 || index >= description.length() - 1) {
            return Collections.emptyMap();
        }
        Map<String, String> paramMap = Go2Util.parseUrlParams(description.substring(index + 1));
        if (paramMap == null) {
            return Collections.emptyMap();
        }
        return paramMap;
    }

    @Override
    public void handleNewsListResult(NewsContentResult bean) {
        hideEmptyLayout();
        // Both refresh and load-more indicators are finished whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        List<NewsItemBean> list = bean.getList();
        if (isRefresh) {
            // A refresh replaces the list and shows the no-content view when the result is empty;
            // a load-more appends the page.
            adapter.setNewInstance(list);
            if (adapter.getItemCount() == 0) {
                showNoContent();
            }
        } else {
            adapter.addData(list);
        }
        // Properties are fetched only for this page's items and merged in through
        // onNewsPropertiesResult.
        NewsPropertiesUtil.fetchNewsProperties(bean.getList(), new FragmentCallback(2, this));
    }

    /**
     * Static bridge that receives the fragment as a parameter and forwards the properties result
     * to it.
     */
    public static Unit onNewsPropertiesResult(LeaderListStyle4Fragment fragment, NewsPropertiesResult result) {
        return fragment.mergeNewsProperties(result);
    }

    // 将获取到的新闻属性合并到列表适配器
    private Unit mergeNewsProperties(NewsPropertiesResult newsPropertiesResult) {
        // The merge only happens for a NewsListAdapter, which getRecyclerViewAdapter always
        // supplies; the Unit return is null.
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).mergeResult(newsPropertiesResult);
        }
        return null;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is taken from the adapter's data list at the clicked position and opened as a
        // news detail.
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getData().get(position);
        ARouterUtils.openNewsDetail(context, newsItemBean, null);
    }

    @Override
    public void handleChannelType(int associationType) {

    }

    @Override
    public void handleError(boolean isNetError, String timeStamp, int requestType, String content) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more asks for the same page again next time.
        if (!isRefresh && pageNo > 1) {
            pageNo--;
        }
        // Errors hide the empty layout and only show the message as a toast; the list keeps its
        // current items.
        hideEmptyLayout();
        HToast.show(content);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // A result with no child list is ignored and leaves channelBean unchanged.
        if (channelListResult != null && channelListResult.getList() != null) {
            if (channelBean == null) {
                channelBean = new ChannelBean();
            }
            // Copying the id and alias means later getData calls use the ids from the loaded
            // channel list.
            channelBean.setId(channelListResult.getId());
            channelBean.setAlias(channelListResult.getAlias());
            childChannelList = channelListResult.getList();
            // Variant 52 fills the two-column grid at once; other variants update the header strip
            // after a 100ms delay.
            if (SiteUtil.isSiteVariant52()) {
                policyMidNavAdapter.setList(childChannelList);
            } else {
                ChannelHeaderData headerData = new ChannelHeaderData(20003, childChannelList);
                new Handler().postDelayed(() -> {
                    updateChannelHeader(headerData);
                }, 100);
            }

        }

    }


    private void updateChannelHeader(ChannelHeaderData channelHeaderData) {
        // The header adapter is fully redrawn after the update rather than notifying a single
        // item.
        channelHeaderListAdapter.updateOrInsert(false, channelHeaderData);
        channelHeaderListAdapter.notifyDataSetChanged();
    }

    public void requestChildChannelList() {
        ChannelListParams params = new ChannelListParams();
        // Needs channelBean and a presenter; getData creates the presenter before calling this,
        // and the result comes back through the presenter callback.
        params.setCode(channelBean.getAlias());
        params.setJsonPath(channelBean.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channelBean.getLongCode());
        params.setSourceType(channelBean.getSourceType());
        params.setOtherChannel(channelBean.getOtherChannel());
        params.setOtherSite(channelBean.getOtherSite());
        ChannelUtil.loadChannelList(presenter.context, params, new MainPresenterCallback(1, presenter));
    }


    /**
     * 获取指定栏目下的直播列表
     *
     * @param columnCode 栏目编码
     */
    public void getColumnLiveList(String columnCode) {
        // Always asks for the first page of up to 20 live items in the given column.
        ChannelLiveListparams params = new ChannelLiveListparams();
        params.setColumnCode(columnCode);
        params.setPageNum(1);
        params.setPageSize(20);
        // The request runs on the IO scheduler and is observed on the main thread, and it is tied
        // to this fragment's lifecycle.
        NewLivePlatformRetrofitManager.getInstance().retrofit.create(MainService.class)
                .getColumnLiveListByCode(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this))
                .subscribe(new Observer<NewsLiveContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsLiveContentResult result) {
                        // A non-empty list shows the live section and fills the strip; an empty
                        // list hides it. Errors leave the section unchanged.
                        List<LiveNewBean> list = result.getList();
                        if (list != null && !list.isEmpty()) {
                            llPolicyLive.setVisibility(View.VISIBLE);
                            policyLiveAdapter.setList(list);
                        } else {
                            llPolicyLive.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void showLoading() {
        // Partner sites show the scroll view with the GIF loading state instead of the base
        // loading view.
        if (ConfigUtils.isPartnerSite()) {
            scrollView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.GIF_LOAD);
        } else {
            super.showLoading();
        }
    }
}
