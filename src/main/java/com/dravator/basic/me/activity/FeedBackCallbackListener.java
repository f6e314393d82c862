/*
 * Adapts the two callbacks of the GridImageAdapter image grid to static methods on
 * FeedBackActivity: the add-picture tile goes to onAddPicClick, and a tap on an existing image
 * goes to onImageItemClick with its position and view.
 */
package com.dravator.basic.me.activity;

import android.view.View;

import com.dravator.basic.core.adapter.GridImageAdapter;

public final class FeedBackCallbackListener implements GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener {
    public final FeedBackActivity activity;

    public FeedBackCallbackListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onAddPicClick() {
        FeedBackActivity.onAddPicClick(this.activity);
    }

    @Override
    public void onItemClick3(int i, View view) {
        FeedBackActivity.onImageItemClick(this.activity, i, view);
    }
}
