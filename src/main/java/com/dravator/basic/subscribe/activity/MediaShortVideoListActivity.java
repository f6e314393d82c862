/*
 * Plays a list of posts in a vertical ViewPager2, one full-screen video per page, starting at the
 * page the opener passed. The items come from NewsListParcel, which the opener fills before
 * startAction. Later pages come through the presenter into handlePaiList. loadPage records the
 * requested page, and pageNum takes that value only when a non-null list arrives, so a failed
 * load-more leaves pageNum unchanged. A page change posts a runnable so that the page's player
 * starts after layout. deleteVideo is a static confirm-then-delete step that drops the row from
 * this screen's adapter when the server confirms.
 */
package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsListParcel;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.dravator.basic.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.services.SubscribeService;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PaiPai posts played full screen, one a page (swipe up for the next): opened on the tapped post of a list (the list's
 * items, page and type 210 all posts / 209 a media's or the search's); pull to reload, load more at the end; back and
 * share. The share sheet's delete entry removes a video after a confirmation.
 */
public class MediaShortVideoListActivity extends BaseActivity<MediaShortVideoPresenter> implements MediaShortVideoWrapper.View {
    /**
     * Set in initData and again by setPresenter.
     */
    public MediaShortVideoPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public ViewPager2 viewPager;
    public VideoAdapter adapter;
    /**
     * Either 210 or 209. Type 210 is one unpaged request; 209 pages by mediaId.
     */
    public int type;
    /**
     * Last page shown, never below 1. Load-more asks for pageNum + 1.
     */
    public int pageNum;
    /**
     * Page of the request in flight. It is copied to pageNum only when a list comes back.
     */
    private int requestedPage;
    public String mediaId;

    @Override
    public int getContentView() {
        return R.layout.activity_media_short_video_list;
    }

    @Override
    public void initData() {
        // Missing extras become an empty bundle, so the defaults below apply: type 210, page 1,
        // position 0, mediaId null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        type = extras.getInt("type", 210);
        // Guards a zero or negative value: page_num 0 becomes 1, so the first load-more asks for
        // page 2.
        pageNum = Math.max(1, extras.getInt("page_num", 1));
        mediaId = extras.getString("mediaId");
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        // The index matches the handler: 0 goes to handleClick0 (back), 1 goes to handleClick1
        // (share).
        rootView.findViewById(R.id.iv_back).setOnClickListener(new MediaShortVideoListClickListener(this, 0));
        rootView.findViewById(R.id.tv_share).setOnClickListener(new MediaShortVideoListClickListener(this, 1));
        // One listener serves both pull-to-refresh and load-more.
        MediaShortVideoRefreshListener refreshListener = new MediaShortVideoRefreshListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadMoreListener(refreshListener);
        adapter = new VideoAdapter();
        // The opener's list fills the pager. Nothing is requested on open, so the first network
        // call comes from a refresh or a load-more.
        adapter.setList(NewsListParcel.INSTANCE.cloneItems());
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter);
        // The callback is registered before setCurrentItem, so the start page's selection reaches
        // it.
        viewPager.registerOnPageChangeCallback(new MediaShortVideoOnPageChangeListener(this));
        viewPager.setCurrentItem(extras.getInt("mPosition"), false);
        // Created last; nothing above calls the presenter.
        presenter = new MediaShortVideoPresenter(this, this);
    }

    /**
     * Type 210 sends fresh ObtainAllPaiParams without the page. Other types send mediaId and the
     * page, and mediaId may be null if the opener passed none.
     */
    public void loadPage(int page) {
        requestedPage = page;
        if (type == 210) {
            presenter.requestAllPai(new ObtainAllPaiParams());
        } else {
            GetMyPaipaiParams params = new GetMyPaipaiParams();
            params.setMediaId(mediaId);
            params.setPageNum(page);
            presenter.requestMyPaipai(params);
        }
    }

    /** Plays the post on the given page. */
    public void playVideo(int position) {
        // ViewPager2 holds its pages in an internal RecyclerView, its first child. The holder is
        // null for a page that is not laid out yet, and then nothing plays.
        RecyclerView.ViewHolder holder = ((RecyclerView) viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        if (holder != null) {
            ((XYVideoPlayer) holder.itemView.findViewById(R.id.player)).startPlayLogic();
        }
    }

    public NewsItemBean currentItem() {
        // Null for an empty list; otherwise the post of the page on screen.
        return adapter.getData().isEmpty() ? null : adapter.getItem(viewPager.getCurrentItem());
    }

    @Override
    public void handlePaiList(NewsContentResult result) {
        // Both indicators are stopped, because either a refresh or a load-more may have sent the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list stops the indicators but keeps pageNum and the items as they were.
        if (result.getList() == null) return;
        pageNum = requestedPage;
        // Page 1 replaces the items and later pages append. Example: pageNum is 2, load-more
        // requests 3, the result is appended and pageNum becomes 3.
        if (pageNum == 1) {
            adapter.setList(result.getList());
        } else {
            adapter.addData(result.getList());
        }
        // Type 210 is never paged, so it always ends here. Type 209 ends when a page comes back
        // empty.
        refreshLayout.setNoMoreData(type == 210 || result.getList().isEmpty());
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Only the indicators stop. pageNum is unchanged, so the next load-more asks for the same
        // page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {
        this.presenter = (MediaShortVideoPresenter) presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player library's videos once the screen goes away.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    /** Back. */
    public static void handleClick0(MediaShortVideoListActivity activity, View v) {
        activity.finish();
    }

    /** Shares the post on screen. */
    public static void handleClick1(MediaShortVideoListActivity activity, View v) {
        NewsItemBean item = activity.currentItem();
        // Nothing is shared for an empty list or for a post without a media bean.
        if (item == null || item.getMediaBean() == null) return;
        MediaBean media = item.getMediaBean();
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setId(media.getId());
        shareInfo.setShareTitle(media.getTitle());
        shareInfo.setSharePic(media.getCoverImg_s());
        shareInfo.setShareUrl(media.getUrl());
        ShareUtil.getInstance().showShareDialog(activity, shareInfo, false, true);
    }

    /**
     * Refresh always asks for page 1, for either type.
     */
    public static void handleRefresh(MediaShortVideoListActivity activity, RefreshLayout layout) {
        activity.loadPage(1);
    }

    public static void handleLoadMore(MediaShortVideoListActivity activity, RefreshLayout layout) {
        if (activity.type == 210) {
            // Ends the spinner and turns load-more off, because type 210 has no further pages.
            layout.finishLoadMoreWithNoMoreData();
            return;
        }
        activity.loadPage(activity.pageNum + 1);
    }

    /** Starts the post of the page that comes into view once the page is laid out. */
    public static class MediaShortVideoOnPageChangeListener extends ViewPager2.OnPageChangeCallback {
        public final MediaShortVideoListActivity activity;

        public MediaShortVideoOnPageChangeListener(MediaShortVideoListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageSelected(int position) {
            // Posting waits until the pending layout is done, so the new page's holder exists when
            // the runnable runs.
            activity.viewPager.post(new MediaShortVideoPageRunnable(this, position));
        }
    }

    /** A post: its video (cover until it plays) and title. */
    public static class VideoAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
        public VideoAdapter() {
            super(R.layout.item_media_short_video);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
            MediaBean media = item.getMediaBean();
            // A post without a media bean falls back to the item's own title and play address. The
            // same title goes to the text and to the player.
            String title = media != null ? media.getTitle() : item.getTitle();
            holder.setText(R.id.tv_title, title);
            XYVideoPlayer player = holder.getView(R.id.player);
            player.setUp(media != null ? media.getPlayUrl() : item.getPlayUrl(), true, title);
        }
    }

    /**
     * The view contract's other results are not requested by this screen and are left empty.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult otherSiteResult, String videoId) {
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse, FollowMediaParams params) {
    }

    @Override
    public void handleShortVideoBindDataResult(ShortVideoBindDataResult bindDataResult) {
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
    }

    @Override
    public void handleAddCollect(NewsCollectBean newsCollectBean, String collectType) {
    }

    @Override
    public void handleCancelCollect(NewsCollectBean newsCollectBean, String collectType) {
    }

    @Override
    public void handleMediaAddCollect(CommonResponse commonResponse, String id) {
    }

    @Override
    public void handleMediaDelCollect(CommonResponse commonResponse, String id) {
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
    }

    @Override
    public void handlePublishPaiPai(CommonResponse commonResponse) {
    }

    @Override
    public void handleDeletePai(CommonResponse commonResponse) {
    }

    /**
     * The caller fills NewsListParcel first, since initData reads the items back from it. The
     * bundle carries type, page_num, mPosition and mediaId.
     */
    public static void startAction(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, MediaShortVideoListActivity.class).putExtras(bundle));
    }


    /**
     * position and item are fixed when the dialog opens, not when the delete answer arrives.
     */
    public static void deleteVideo(Activity activity, int position, MediaBean item) {
        new AlertDialog.Builder(activity)
                .setMessage("确定删除该视频吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> {
                    // The id is added to the base parameter map.
                    HashMap<String, String> map = new DeletePaiPaiParams().getMapNotNull();
                    map.put("id", item.getId());
                    RetrofitManager.getInstance().retrofit.create(SubscribeService.class).deletePaiPai(map)
                            .enqueue(new Callback<CommonResponse>() {
                                @Override
                                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                                    // Success needs a body whose isSuccess is true. An error
                                    // response with no body counts as a failure.
                                    boolean ok = response.body() != null && response.body().isSuccess();
                                    HToast.show(ok ? "已删除" : "删除失败");
                                    // The row is removed only when the caller is this list screen.
                                    // Other screens only get the toast.
                                    if (ok && activity instanceof MediaShortVideoListActivity) {
                                        ((MediaShortVideoListActivity) activity).adapter.removeAt(position);
                                    }
                                }

                                @Override
                                public void onFailure(Call<CommonResponse> call, Throwable t) {
                                    HToast.show("删除失败");
                                }
                            });
                })
                .show();
    }
}
