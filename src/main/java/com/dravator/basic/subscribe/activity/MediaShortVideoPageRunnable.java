/*
 * Holds a page position so the video at that position starts only when this Runnable runs. The run
 * calls playVideo on the activity held by the page-change listener.
 */
package com.dravator.basic.subscribe.activity;

public final class MediaShortVideoPageRunnable implements Runnable
{
    public final MediaShortVideoListActivity.MediaShortVideoOnPageChangeListener listener;
    public final int position;

    public MediaShortVideoPageRunnable(MediaShortVideoListActivity.MediaShortVideoOnPageChangeListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        this.listener.activity.playVideo(this.position);
    }
}
