/*
 * Forwards a view click to one of two static handlers on AudioDetailActivity, chosen by the
 * selector given at construction: 0 picks the first, and any other value, not only 1, picks the
 * second.
 */
package com.dravator.basic.news.detail;

import android.view.View;

public final class AudioDetailClickListener implements View.OnClickListener {
    public final int selector;
    public final AudioDetailActivity activity;

    public AudioDetailClickListener(AudioDetailActivity audioDetailActivity, int i) {
        this.selector = i;
        this.activity = audioDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                AudioDetailActivity.onFirstViewClicked(this.activity, view);
                return;
            default:
                AudioDetailActivity.onSecondViewClicked(this.activity, view);
                return;
        }
    }
}
