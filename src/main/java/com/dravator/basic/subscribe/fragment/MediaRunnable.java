/*
 * Posted work that runs one of two deferred actions of the media fragment: type 0 refreshes, and
 * any non-zero type runs the delayed load.
 */
package com.dravator.basic.subscribe.fragment;

public final class MediaRunnable implements Runnable {
    public final MediaFragment fragment;
    public final int type;

    public MediaRunnable(MediaFragment mediaFragment, int i) {
        this.type = i;
        this.fragment = mediaFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i != 0) {
            MediaFragment.handleDelayedLoad(this.fragment);
        } else {
            MediaFragment.handleDelayedRefresh(this.fragment);
        }
    }
}
