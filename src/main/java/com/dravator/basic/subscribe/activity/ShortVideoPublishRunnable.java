package com.dravator.basic.subscribe.activity;

import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;

/**
 * Deferred step that hands the uploaded config back to the commit listener so the post can be
 * created.
 */
public final class ShortVideoPublishRunnable implements Runnable {
    public final ShortVideoCommitActivity.AnonymousClass1 listener;
    public final OSSConfigBean config;

    public ShortVideoPublishRunnable(ShortVideoCommitActivity.AnonymousClass1 listener, OSSConfigBean oSSConfigBean) {
        this.listener = listener;
        this.config = oSSConfigBean;
    }

    // Publishes the post with the first uploaded file URL
    @Override
    public final void run() {
        ShortVideoCommitActivity.AnonymousClass1 listener = this.listener;
        // getFileUrl() must hold at least one entry. Entries after the first are not used.
        listener.this$0.createPaiPai((String) this.config.getFileUrl().get(0));
    }
}
