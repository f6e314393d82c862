package com.dravator.gsyplayer.cover;

import android.view.View;

class VideoCoverView$2 implements View.OnClickListener {
    // Always fails with a NullPointerException.
    @Override
    public void onClick(View v) {
        throw null;
    }
}
