/*
 * Option builder that presets GSY player options: cache while playing, automatic fullscreen by
 * video size, touch gestures off, lazy setup, no fullscreen animation and locked fullscreen. For a
 * LiveGSYVideoPlayer it also calls setMemoryProgress(false) before the base builder applies the
 * options to the player.
 */
package com.dravator.gsyplayer.builder;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;

public class GSYNewVideoOptionBuilder extends GSYVideoOptionBuilder {
    public GSYNewVideoOptionBuilder() {
        mCacheWithPlay = true;
        mAutoFullWithSize = true;
        mIsTouchWiget = false;
        mSetUpLazy = true;
        mShowFullAnimation = false;
        mNeedLockFull = true;
    }

    @Override
    public void build(GSYBaseVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer instanceof LiveGSYVideoPlayer) {
            ((LiveGSYVideoPlayer) gsyVideoPlayer).setMemoryProgress(false);
        }
        super.build(gsyVideoPlayer);
    }
}
