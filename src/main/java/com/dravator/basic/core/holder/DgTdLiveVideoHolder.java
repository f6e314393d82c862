/*
 * Binds a live-stream item into a vertical video player in a short-video list. The title is "@"
 * plus the user name. When the live state is 2, the introduction and stream URL come from the live
 * fields; otherwise they come from the review fields. The player is kept in a field so
 * getVideoPlayer can return it. A payload of 100 redraws only the cover-info visibility, without a
 * full rebind.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.ImageDisplayUtil;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class DgTdLiveVideoHolder extends RecyclerViewHolder<ShortVideoDetailAdapter, XYBaseViewHolder, NewsItemBean> {

    private XYVerticalPlayer videoPlayer;

    public DgTdLiveVideoHolder(ShortVideoDetailAdapter mAdapter) {
        super(mAdapter);
    }

    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // getVideoPlayer returns the player from the latest bind, or null before any bind.
        videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setShowChannelHomeBtn(false);
        videoPlayer.setShowAlreadyPraiseBtn(false);
        // The item id and the play tag both take the item's id, which ties the player to this
        // item.
        videoPlayer.setItemId(bean.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setPlayTag(bean.getId());
        //@ + liveUserName + liveTitle
        LiveNewBean liveBean = bean.getNewLiveBean();
        String title = "@" + liveBean.getLiveUserName();
        String introduction = "";
        // State 2 selects the live title; any other value uses the review title, and the URL below
        // follows the same rule.
        if (liveBean.getLiveState() == 2) {
            introduction = liveBean.getLiveTitle();
        } else {
            introduction = liveBean.getReviewTitle();
        }
        videoPlayer.initContent(title, introduction, "");

        String url = "";
        if (liveBean.getLiveState() == 2) {
            url = liveBean.getHlsUrl();
        } else {
            url = liveBean.getReviewUrl();
        }
        // A null or empty URL is passed to setUpLazy as an empty string.
        videoPlayer.setUpLazy(TextUtils.isEmpty(url) ? "" : url, true, null, null, null);
        videoPlayer.setTag(bean);
        videoPlayer.setDetailed(false);
        // The background image is preferred; the cover image is used only when the background is
        // null or empty.
        String img = TextUtils.isEmpty(liveBean.getLiveBackgroundImg()) ? liveBean.getLiveCoverImg() : liveBean.getLiveBackgroundImg();
        videoPlayer.loadCoverImage(img, R.drawable.vc_default_image_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setShowFullPlayButton(false);
        videoPlayer.getTvExpandCollapse().setText("");
        videoPlayer.getGroupSeekProgress().setVisibility(View.GONE);

        // Padding and bottom margin are zeroed so the bottom content sits flush with the player's
        // bottom edge.
        View clBottomContent = videoPlayer.getClBottomContent();
        clBottomContent.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clBottomContent.getLayoutParams();
        layoutParams.bottomMargin = 0;

        // resetView runs after all the setters above have been applied.
        videoPlayer.resetView();

        //底部播放直播热灯
        ImageDisplayUtil.setApngImage(holder.getContext(), holder.getImageView(R.id.iv_live_state), R.drawable.ic_dg_living);

        // Empty listener: the view takes the clicks itself
        holder.getView(R.id.fl_click_enter_live_room).setOnClickListener(DgTdLiveVideoHolder::onLiveVideoClick);
        // Tapping the enter-room row opens the item's share URL as a web page.
        holder.getView(R.id.ll_click_enter_live_room).setOnClickListener(v -> onShareClick(holder, liveBean, v));

        // showLiveCoverInfo decides whether the bottom info and the enter-room overlay are shown;
        // bindDataPayloads repeats the same branch.
        if (bean.getNewLiveBean().showLiveCoverInfo()) {
            videoPlayer.showRightAndBottom(View.GONE, View.VISIBLE);
            holder.getView(R.id.fl_click_enter_live_room).setVisibility(View.VISIBLE);
        } else {
            videoPlayer.showRightAndBottom(View.GONE);
            holder.getView(R.id.fl_click_enter_live_room).setVisibility(View.GONE);
        }

    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean model, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, model, position, payloads);
        // Only the first payload is read, and it must be an Integer or the cast fails. The value
        // 100 means the cover-info visibility changed; any other value does nothing beyond the
        // base call.
        if (!payloads.isEmpty()) {
            int payloadPosition = ((Integer) payloads.get(0)).intValue();
            if (payloadPosition == 100) {
                // The player is looked up from this holder rather than taken from the field, so
                // the change applies to this row even if the field points at a later bind.
                XYVerticalPlayer videoPlayer = holder.findViewById(R.id.video_view);
                if (model.getNewLiveBean().showLiveCoverInfo()) {
                    videoPlayer.showRightAndBottom(View.GONE, View.VISIBLE);
                    holder.getView(R.id.fl_click_enter_live_room).setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.showRightAndBottom(View.GONE);
                    holder.getView(R.id.fl_click_enter_live_room).setVisibility(View.GONE);
                }
            }
        }
    }

    public static void onLiveVideoClick(View v) {
    }

    private static void onShareClick(XYBaseViewHolder holder, LiveNewBean liveBean, View v) {
        ARouterUtils.openWebUrl(holder.getContext(), liveBean.getShareUrl());
    }

}
