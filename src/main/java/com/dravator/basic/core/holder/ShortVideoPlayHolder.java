package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ShortVideoDetailAdapter;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A short video's page in the full-screen pager: the vertical player (R.id.video_view, which the
 * pager starts on the page shown) set up with the video's play address, title and cover.
 */
public class ShortVideoPlayHolder extends RecyclerViewHolder<ShortVideoDetailAdapter, XYBaseViewHolder, NewsItemBean> {

    public ShortVideoPlayHolder(ShortVideoDetailAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        XYVerticalPlayer videoPlayer = holder.getView(R.id.video_view);
        videoPlayer.setShowChannelHomeBtn(false);
        videoPlayer.setShowAlreadyPraiseBtn(false);
        videoPlayer.setItemId(bean.getId());
        videoPlayer.setLooping(true);
        videoPlayer.setPlayTag(bean.getId());
        videoPlayer.initContent(bean.getTitle(), "", "");
        videoPlayer.setUpLazy(bean.getPlayUrl(), true, null, null, null);
        videoPlayer.setTag(bean);
        videoPlayer.setDetailed(false);
        videoPlayer.loadCoverImage(bean.getMCoverImg_s(), R.drawable.vc_default_image_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.setPlayPosition(position);
        videoPlayer.showRightAndBottom(View.GONE, View.VISIBLE);
        videoPlayer.resetView();
    }
}
