package com.dravator.basic.subscribe.activity;

import android.app.Activity;

import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/**
 * The short video a share sheet was opened for, with its list screen and position, so the
 * sheet's delete entry can remove it.
 */
public final class ShareDialogCallback {
    public final Activity activity;
    public final int position;
    public final MediaBean item;

    public ShareDialogCallback(Activity activity, int position, MediaBean item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }
}
