/*
 * Plays video through StandardGSYVideoPlayer with its own layout. The iv_cover image in that
 * layout is filled by loadCoverImage and hidden only while the state is playing or paused.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;

/** A carousel item's video: its cover image shows until the video plays over it. */
public class CoverVideoPlayer extends StandardGSYVideoPlayer {
    private ImageView thumbImage;

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cover_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // super.init has already inflated the layout from getLayoutId, so the cover view can be
        // found.
        thumbImage = findViewById(R.id.iv_cover);
    }

    public void loadCoverImage(Context context, String url) {
        ImageLoaderUtils.loadImage(0, context, thumbImage, url);
    }

    public ImageView getThumbImage() {
        return thumbImage;
    }

    /**
     * Hands callers the library's texture container, the view the video surface sits in.
     */
    public ViewGroup getSurface_container() {
        return mTextureViewContainer;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Skipped while thumbImage is still unset. Every state other than playing or paused, such
        // as preparing or complete, shows the cover.
        if (thumbImage != null) {
            thumbImage.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
        }
    }
}
