/*
 * Wraps an IjkMediaPlayer with an integer state that gates each call. The expected order is
 * createPlayer, setDataSource, then prepareAsync, after which onPrepared starts playback and
 * notifies the outer listener. start runs only from prepared or paused, pause only from started,
 * and prepareAsync only from idle or stopped; calls in other states are ignored.
 */
package com.dravator.basic.news.vr.util;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The VR screen's player and its state: -1 data source failed, 0 idle, 1 preparing, 2 prepared, 3 started, 4 paused, 5 stopped.
 */
public class MediaPlayerWrapper implements IMediaPlayer.OnPreparedListener {
    public int state;
    private IMediaPlayer player;
    private IMediaPlayer.OnPreparedListener preparedListener;

    public void createPlayer() {
        state = 0;
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(this);
    }

    public IMediaPlayer getPlayer() {
        return player;
    }

    public void setPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setDataSource(String url) {
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed source leaves the state at -1, so prepareAsync will not run until
            // createPlayer resets the state to 0.
            state = -1;
        }
    }

    public void prepareAsync() {
        if (player != null && (state == 0 || state == 5)) {
            player.prepareAsync();
            state = 1;
        }
    }

    public void start() {
        if (player != null && (state == 2 || state == 4)) {
            player.start();
            state = 3;
        }
    }

    public void pause() {
        if (player != null && state == 3) {
            player.pause();
            state = 4;
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
            // stop runs from any state with a player, and state 5 lets prepareAsync run again.
            state = 5;
        }
    }

    public void release() {
        if (player != null) {
            player.setSurface(null);
            player.release();
            // The state is kept after release but the player becomes null, so every gated call
            // does nothing until createPlayer runs again.
            player = null;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        state = 2;
        // The state is marked prepared first so that start's check passes; playback begins before
        // the outer listener is told.
        start();
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }
}
