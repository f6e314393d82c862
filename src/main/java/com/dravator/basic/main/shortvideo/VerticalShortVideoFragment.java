package com.dravator.basic.main.shortvideo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.main.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * The vertical short-video page: a channel's short videos one per page (Channel2FragmentUtils, channel
 * type 3 or a "_shushipin" alias), or, opened without a channel, the videos the user has praised
 * (AlreadyPraiseVideoActivity, with its shortVideoType). Loads through the short-video presenter.
 */
@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends ShortVideoListFragment {

    public ChannelBean channel;
    public int shortVideoType;
    public NewsShortVideoFragmentPresenter presenter;

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getParcelable("channel");
            shortVideoType = args.getInt("shortVideoType");
        }
        findViewById(R.id.ic_back).setVisibility(View.GONE);
        if (channel != null) {
            getAdapter().channelAlias = channel.getAlias();
        }
        presenter = new NewsShortVideoFragmentPresenter(context, new ShortVideoHandler());
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadVideos();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadVideos();
    }

    /** The channel's page pageNum, or the praised videos when no channel was given. */
    public void loadVideos() {
        presenter.currentPage = pageNum;
        if (channel == null) {
            presenter.loadAlreadyPraiseVideoList(new AlreadyPraiseVideoListParams());
            return;
        }
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channel.getId());
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.loadNewsContentList(params);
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
                viewPager2.post(() -> playVideo(0));
            } else {
                getAdapter().appendData(result.getList());
            }
        }

        @Override
        public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
            VerticalShortVideoFragment.this.handleError(show, errorMessage, showType, apiVersion);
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
}
