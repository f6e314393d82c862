// Stand-in for GSYVideoPlayer: sizes a render view to the video's aspect ratio inside its parent.
package com.shuyu.gsyvideoplayer.utils;

import android.view.View;

public class MeasureHelper {
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }

    private final View view;
    private final MeasureFormVideoParamsListener listener;
    private int measuredWidth;
    private int measuredHeight;

    public MeasureHelper(View view, MeasureFormVideoParamsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int rotate) {
        int videoWidth = listener == null ? 0 : listener.getCurrentVideoWidth();
        int videoHeight = listener == null ? 0 : listener.getCurrentVideoHeight();
        if (rotate == 90 || rotate == 270) {
            int t = videoWidth;
            videoWidth = videoHeight;
            videoHeight = t;
        }
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) height = width * videoHeight / videoWidth;
            else width = height * videoWidth / videoHeight;
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }
}
