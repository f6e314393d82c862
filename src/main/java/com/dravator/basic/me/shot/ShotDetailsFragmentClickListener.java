/*
 * Dispatches clicks in the shot details fragment by a type code fixed at construction. Types 0 and
 * 1 behave the same way: a tap on the bottom comment label or on the emoji send button opens the
 * comment dialog with empty starting text, and taps on other views do nothing.
 */
package com.dravator.basic.me.shot;

import android.view.View;

import com.dravator.basic.me.R;

public final class ShotDetailsFragmentClickListener implements View.OnClickListener {

    public final int type;
    public final ShotDetailsFragment fragment;

    public ShotDetailsFragmentClickListener(ShotDetailsFragment shotDetailsFragment, int i) {
        this.type = i;
        this.fragment = shotDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ShotDetailsFragment shotDetailsFragment = this.fragment;
                int id = view.getId();
                // Views with other ids fall through without effect.
                if (id == R.id.tv_bottom_comment || id == R.id.emotion_send) {
                    shotDetailsFragment.showCommentDialog("");
                    return;
                }
                return;
            case 1:
                ShotDetailsFragment shotDetailsFragment2 = this.fragment;
                int id2 = view.getId();
                if (id2 == R.id.tv_bottom_comment || id2 == R.id.emotion_send) {
                    shotDetailsFragment2.showCommentDialog("");
                    return;
                }
                return;
            default:
                // Any type other than 0 or 1 switches the fragment's video player to fullscreen,
                // using the fragment's context.
                ShotDetailsFragment shotDetailsFragment3 = this.fragment;
                shotDetailsFragment3.videoPlayer.startWindowFullscreen(shotDetailsFragment3.getContext(), false, true);
                return;
        }
    }
}
