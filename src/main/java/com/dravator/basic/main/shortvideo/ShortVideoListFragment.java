package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.ArrayList;

/**
 * Short videos one per page in a vertical pager, paged in from the channel's news list: a pull
 * refreshes from page 1, nearing the end of the list loads the next page, and the video on the
 * page shown starts playing.
 */
public class ShortVideoListFragment extends BaseFragment implements IBaseView<Object>, OnRefreshLoadMoreListener {

    public ShortVideoDetailAdapter adapter;
    public ViewPager2 viewPager2;
    public SmartRefreshLayout refreshLayout;
    public EmptyLayout emptyLayout;
    public View flTop;
    public ShortVideoOnPageChangeListener pageChangeCallback;
    /** The channel whose videos a pull or the list's end loads ("channelId" of the opener). */
    public String channelId;
    public NewsShortVideoFragmentPresenter presenter;

    /** Page of the next request; 1 after a refresh. */
    public int pageNum = 1;
    /** Whether the result being shown answers a refresh (replaces the list) or a load-more (appends). */
    public boolean isRefresh = true;

    /** A list fragment whose arguments are the given extras (null allowed). */
    public static ShortVideoListFragment newInstance(@Nullable Bundle args) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public ShortVideoDetailAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ShortVideoDetailAdapter(context);
        }
        return adapter;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refresh_layout);
        viewPager2 = findViewById(R.id.view_pager2);
        emptyLayout = findViewById(R.id.empty_layout);
        flTop = findViewById(R.id.fl_top);
        viewPager2.setAdapter(getAdapter());
        pageChangeCallback = new ShortVideoOnPageChangeListener(this);
        viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        findViewById(R.id.ic_back).setOnClickListener(v -> onShortVideoViewClick(this, v));
        presenter = new NewsShortVideoFragmentPresenter(context, new ShortVideoHandler());
        if (getArguments() != null) {
            channelId = getArguments().getString("channelId");
        }
    }

    /** Opened with a list (ARouterUtils.openNewsList): its videos show from the tapped one on; paging goes on after its last video. */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle args = getArguments();
        ArrayList<NewsItemBean> list = args == null ? null : args.getParcelableArrayList("newsList");
        if (list == null || list.isEmpty()) {
            return;
        }
        pageNum = args.getInt("pageNum", 1);
        pageSize = args.getInt("pageSize", pageSize);
        if (pageNum * pageSize != list.size()) {
            // The list is no whole number of the pages named (a topic shows its first few videos):
            // it is taken as the first page, so that the next page follows its last video.
            pageNum = 1;
            pageSize = list.size();
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        getAdapter().addDataList(list);
        viewPager2.setCurrentItem(args.getInt("position"), false);
        viewPager2.post(new ShortVideoPageRunnable(args.getInt("position"), 1, this));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
        refreshLayout.resetNoMoreData();
        loadVideos();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
        loadVideos();
    }

    /** The channel's page pageNum; a subclass without a channel id loads from its own source. */
    public void loadVideos() {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        presenter.currentPage = pageNum;
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channelId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.loadNewsContentList(params);
    }

    /** Loads ahead before the last pages are reached. */
    public void onPreNextPager() {
        onLoadMore(refreshLayout);
    }

    /** Called when the page at position is shown. */
    public void onPageChange(int position) {
    }

    public void noMoreData(boolean noMoreData) {
        refreshLayout.setNoMoreData(noMoreData);
    }

    public void finishRefreshLayout() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** Starts the video of the page at position, once its page is laid out. */
    public void playVideo(int position) {
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        View player = holder.itemView.findViewById(R.id.video_view);
        if (player instanceof GSYVideoView) {
            ((GSYVideoView) player).startPlayLogic();
        }
    }

    public static void onShortVideoViewClick(ShortVideoListFragment fragment, View view) {
        if (view.getId() == R.id.ic_back && fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

    /** Opens the item's own page. */
    public static void handleNewsItem(ShortVideoListFragment fragment, NewsItemBean item) {
        ARouterUtils.openNewsDetail(fragment.getContext(), item, null);
    }

    /** When the count-down on an item ends, its page opens as if it had been tapped. */
    public static void handleClickEvent(ShortVideoListFragment fragment, NewsItemBean item) {
        handleNewsItem(fragment, item);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        finishRefreshLayout();
        if (!isRefresh && pageNum > 1) {
            pageNum--;
        }
        if (getAdapter().getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /** Plays the video at position, posted once the pager has laid that page out. */
    public static void handlePositionTask(ShortVideoListFragment fragment, int position) {
        fragment.playVideo(position);
    }

    /** Shows the list results in the pager: a refresh replaces the videos, a later page adds to them. */
    public class ShortVideoHandler implements NewsShortVideoFragmentWrapper.View {
        @Override
        public void handleNewsListResult(NewsContentResult result) {
            finishRefreshLayout();
            if (result == null || result.getList() == null || result.getList().isEmpty()) {
                noMoreData(true);
                if (getAdapter().getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                }
                return;
            }
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            noMoreData(result.noMoreData());
            if (isRefresh) {
                getAdapter().replaceData(result.getList(), true);
                viewPager2.setCurrentItem(0, false);
                viewPager2.post(new ShortVideoPageRunnable(0, 1, ShortVideoListFragment.this));
            } else {
                getAdapter().appendData(result.getList());
            }
        }

        @Override
        public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
            ShortVideoListFragment.this.handleError(show, errorMessage, showType, apiVersion);
        }

        @Override
        public void setPresenter(NewsShortVideoFragmentWrapper.Presenter presenter) {
        }

        @Override
        public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        }

        @Override
        public void handleCancelCollect(NewsCollectBean newsCollectBean, String actionId) {
        }

        @Override
        public void handleAddCollect(NewsCollectBean newsCollectBean, String actionId) {
        }

        @Override
        public void handleAddPraise(NewsPraiseBean newsPraiseBean, NewsAddPraiseParams params) {
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean newsPraiseBean, NewsAddPraiseParams params) {
        }

        @Override
        public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams params) {
        }

        @Override
        public void handleMediaDetail(MediaBean mMediaBean) {
        }

        @Override
        public void handleMediaAddCollect(CommonResponse commonResponse, String id) {
        }

        @Override
        public void handleMediaDelCollect(CommonResponse commonResponse, String id) {
        }

        @Override
        public void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String contentId) {
        }

        @Override
        public void handleShortVideoBindDataResult(ShortVideoBindDataResult result) {
        }

        @Override
        public void handleMediaAddPraise(NewsPraiseBean mNewsPraiseBean) {
        }

        @Override
        public void handleMediaDelPraise(NewsPraiseBean cancelBean) {
        }
    }

    /** Plays the video of each page shown and loads ahead when fewer than 3 items remain. */
    public static class ShortVideoOnPageChangeListener extends ViewPager2.OnPageChangeCallback {
        public final ShortVideoListFragment fragment;

        public ShortVideoOnPageChangeListener(ShortVideoListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageSelected(int position) {
            fragment.onPageChange(position);
            fragment.playVideo(position);
            fragment.viewPager2.post(new ShortVideoPageRunnable(position, 0, this));
        }
    }
}
