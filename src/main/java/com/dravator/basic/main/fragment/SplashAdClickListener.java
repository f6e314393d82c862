/*
 * Handles the two clickable parts of the splash ad screen: type 0 reports an ad click to the
 * fragment's listener, and any other type toggles the video's sound and its icon.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import androidx.media3.common.Player;

import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.main.R;

public final class SplashAdClickListener implements View.OnClickListener {
    public final int type;
    public final SplashAdFragment fragment;

    public SplashAdClickListener(SplashAdFragment splashAdFragment, int i) {
        this.type = i;
        this.fragment = splashAdFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SplashADBean bean = this.fragment.adBean;
                SplashAdFragment.AdListener listener = this.fragment.adListener;
                // With no listener set the click is ignored; the bean is passed even when it is
                // null.
                if (listener != null) {
                    listener.onAdClick(bean);
                }
                return;
            }
            default: {
                // Toggle the mute state of the splash video
                boolean wasMute = this.fragment.isMute;
                this.fragment.isMute = !wasMute;
                Player player = this.fragment.player;
                if (player != null) {
                    // The volume follows the old state: unmuted before gives 0, muted before gives
                    // 1, which matches the flipped flag.
                    player.setVolume(!wasMute ? 0.0F : 1.0F);
                }
                View voiceView = this.fragment.voiceView;
                if (voiceView != null) {
                    // The icon reads the new flag, so after muting it shows the mute drawable.
                    voiceView.setBackgroundResource(this.fragment.isMute ? R.drawable.ic_splash_voice_mute
                            : R.drawable.ic_splash_voice_normal);
                }
                return;
            }
        }
    }
}
