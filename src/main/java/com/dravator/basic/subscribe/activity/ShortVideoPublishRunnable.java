/*
 * Runs a publish step after an upload: it passes the first entry of the OSS config's file URL list
 * to createPaiPai on the activity held by the upload listener.
 */
package com.dravator.basic.subscribe.activity;

import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;

public final class ShortVideoPublishRunnable implements Runnable {
    public final ShortVideoCommitActivity.VideoUploadListener listener;
    public final OSSConfigBean config;

    public ShortVideoPublishRunnable(ShortVideoCommitActivity.VideoUploadListener listener, OSSConfigBean oSSConfigBean) {
        this.listener = listener;
        this.config = oSSConfigBean;
    }

    // Publishes the post with the first uploaded file URL
    @Override
    public final void run() {
        ShortVideoCommitActivity.VideoUploadListener listener = this.listener;
        // The URL list must be non-empty, since get(0) on an empty list throws. Only the first URL
        // is used, and any others are ignored.
        listener.activity.createPaiPai((String) this.config.getFileUrl().get(0));
    }
}
