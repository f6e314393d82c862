/*
 * Carries one download progress update to run later: it takes the fragment from the owner's
 * fragment field, shows that fragment's download popup, then passes position and totalBytes to
 * updateProgress.
 */
package com.dravator.basic.main.shortvideo;

public final class ShortVideoDownloadRunnable implements Runnable {
    public final long totalBytes;
    public final ShortVideoListFragment$2 owner;
    public final int position;

    public ShortVideoDownloadRunnable(ShortVideoListFragment$2 owner, long totalBytes, long position, int bytesRead) {
        this.owner = owner;
        this.totalBytes = position;
        this.position = bytesRead;
    }

    @Override
    public final void run() {
        ShortVideoListFragment fragment = owner.fragment;
        fragment.downloadPopup.showPopup();
        fragment.downloadPopup.updateProgress(position, totalBytes);
    }
}
