/*
 * Binds a video news row whose player plays inside the list. bindData stores the row's player in
 * videoPlayer before the superclass binding runs. Every bind override here calls bindVideo, which
 * reads that field. bindVideo loads the cover and prepares lazy playback. It also gives the
 * fullscreen button, the cover and the share button each a NewsVideoClickListener with a distinct
 * index. The static helpers release all list videos before leaving the row.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.ShareUtil;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Video row: the item's video plays in the list, its cover and title shown until it starts. */
public class NewsVideoHolder extends NewsViewHolder {

    /**
     * Player of the row this holder instance last bound; replaced on each bindData and read by
     * bindVideo and onPrimaryClick.
     */
    public XYVideoPlayer videoPlayer;

    public NewsVideoHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    public boolean isShowVideoCoverTitle() {
        return true;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Must come before super.bindData, because the bind overrides below reach bindVideo, which
        // dereferences this field.
        videoPlayer = holder.getView(R.id.video_player);
        super.bindData(holder, data, position);
    }

    public void bindVideo(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsArticleBean article = data.getArticleBean();
        // The article's cover wins when it is non-empty; for example, an article with an empty
        // cover falls back to the item's getMCoverImg_s.
        String cover = article != null && !TextUtils.isEmpty(article.getCoverImg_s()) ? article.getCoverImg_s() : data.getMCoverImg_s();
        videoPlayer.loadCoverImage(cover, R.drawable.vc_default_image_16_9);
        // Only the play address is prepared here; a missing article gives a null address.
        videoPlayer.setUpLazy(article != null ? article.getPlayUrl() : null, true, null, null, "");
        TextView coverTitle = videoPlayer.getCoverTitle();
        // A subclass hides the cover title by returning false from isShowVideoCoverTitle.
        coverTitle.setVisibility(isShowVideoCoverTitle() ? View.VISIBLE : View.GONE);
        coverTitle.setText(data.getTitle());
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The third argument tells the listener which control fired: 0 for fullscreen, 1 for the
        // cover and 2 for share.
        videoPlayer.getFullscreenButton().setOnClickListener(new NewsVideoClickListener(this, position, 0));
        videoPlayer.getmCoverImage().setOnClickListener(new NewsVideoClickListener(this, position, 1));
        View share = holder.getViewOrNull(R.id.tv_share);
        if (share != null) {
            share.setOnClickListener(new NewsVideoClickListener(this, position, 2));
        }
        videoPlayer.setPlayTag(data.getId());
        videoPlayer.setPlayPosition(position);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setIsTouchWiget(false);
    }

    /** Praise and comment buttons show only where the item allows them. */
    public void handleBottomOprBtnVisible(NewsItemBean data, TextView tvPraise, TextView tvComment) {
        NewsArticleBean article = data.getArticleBean();
        // Any link type other than 0 hides both buttons; a missing article leaves both visible.
        boolean closed = article != null && article.getLinkType() != 0;
        tvPraise.setVisibility(closed ? View.GONE : View.VISIBLE);
        tvComment.setVisibility(closed ? View.GONE : View.VISIBLE);
    }

    public void share(NewsItemBean data, XYBaseViewHolder holder) {
        // Sharing needs both an article and an activity; otherwise the tap does nothing.
        if (data.getArticleBean() != null && holder.getActivity() != null) {
            ShareUtil.getInstance().showShareDialog(holder.getActivity(), ShareInfo.getShareInfo(data.getArticleBean()), true, true);
        }
    }

    /** Fullscreen button: the row's video goes fullscreen. */
    public static void onPrimaryClick(NewsVideoHolder holder, int position, View view) {
        // Acts on the player stored in the field, that is, the row this holder last bound.
        holder.videoPlayer.startWindowFullscreen(view.getContext(), false, true);
    }

    /** Cover: opens the item as the row does. */
    public static void onSecondaryClick(NewsVideoHolder holder, int position, View view) {
        openItem(holder, position, view);
    }

    public static void onTertiaryClick(NewsVideoHolder holder, int position, View view) {
        // The item is fetched from the adapter by position and cast to NewsItemBean. The tapped
        // view is wrapped in a new XYBaseViewHolder so that share can reach its activity.
        holder.share((NewsItemBean) holder.getAdapter().getItem(position), new XYBaseViewHolder(view));
    }

    /** Leaving a row for its detail stops the videos playing in the list. */
    public static void onVideoItemClick(View view) {
        XYVideoManager.releaseAllVideos();
    }

    public static void onVideoArticleClick(NewsArticleBean article, View view) {
        XYVideoManager.releaseAllVideos();
        // Opens the article's URL as a web page rather than the news detail.
        ARouterUtils.openWebUrl(view.getContext(), article.getUrl());
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Each item kind below binds the same way, through bindVideo.
        bindVideo(holder, data, position);
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindVideo(holder, data, position);
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindVideo(holder, data, position);
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindVideo(holder, data, position);
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindVideo(holder, data, position);
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindVideo(holder, data, position);
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindVideo(holder, data, position);
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindVideo(holder, data, position);
    }

    /** The player itself tells the kind, so video rows carry no type label. */
    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }
}
