/*
 * Cover view that inflates the default cover layout into itself and exposes its cover image, its
 * big start image and a settable VideoCoverEvent holder. Every constructor funnels into the
 * three-argument one, so the child lookups run however the view is created.
 */
package com.dravator.gsyplayer.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.gsyplayer.R;

/**
 * 视频播放封面
 */

public class VideoCoverView extends RelativeLayout {


    /**
     * Found once in the constructor; null if the inflated layout lacks the id.
     */
    public final ImageView ivVideoCover;
    public final ImageView ivVideoStart;

    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    public VideoCoverEvent videoCoverEvent;

    public VideoCoverView(Context context) {
        this(context, null);
    }

    public VideoCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true places the layout's children directly under this RelativeLayout, which
        // is why the findViewById calls below can reach them.
        inflater.inflate(R.layout.video_player_cover_default_view, this, true);

        ivVideoCover = this.findViewById(R.id.iv_player_cover);
        ivVideoStart = this.findViewById(R.id.iv_big_start);
    }

    public ImageView getIvVideoCover() {
        return this.ivVideoCover;
    }

    public ImageView getIvVideoStart() {
        return this.ivVideoStart;
    }

    public VideoCoverEvent getVideoCoverEvent() {
        return videoCoverEvent;
    }

    public void setVideoCoverEvent(VideoCoverEvent event) {
        this.videoCoverEvent = event;
    }

    static class CoverClickListener implements View.OnClickListener {
        // Always fails with a NullPointerException.
        @Override
        public void onClick(View v) {
            throw null;
        }
    }

    static class StartClickListener implements View.OnClickListener {
        // Always fails with a NullPointerException.
        @Override
        public void onClick(View v) {
            throw null;
        }
    }
}
