/*
 * Shows one splash advert page from the parcelable under "ad_bean". When the bean's type is 2 it
 * plays a video through a media3 ExoPlayer; otherwise Glide loads an image. When the parent
 * fragment implements AdListener, that parent gets the video's duration once the video is ready
 * and a dismiss call when it ends. The player built in onCreateView plays and pauses with onResume
 * and onPause, restarts from play(), and is released in onDestroyView. Taps on the page and on the
 * voice icon go to SplashAdClickListener with codes 0 and 1.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.main.R;

/**
 * One page of the splash advert: an image (type 1) or a muted-able video (type 2) from "ad_bean".
 */
public class SplashAdFragment extends Fragment {

    /**
     * onAttach sets this from the parent fragment; with any other parent no listener is set here,
     * and the player events are dropped.
     */
    public interface AdListener {
        /**
         * Called here with the video's total length in milliseconds, at most once per fragment
         * instance.
         */
        void onCountdownTick(long millisUntilFinished);

        void onAdClick(SplashADBean bean);

        void onAdDismissed();
    }

    /**
     * Null when the arguments are missing, which sends the page to the image branch with nothing
     * loaded.
     */
    public SplashADBean adBean;
    public AdListener adListener;
    public boolean isMute;
    /**
     * Null for an image page and after onDestroyView, so every use below checks it first.
     */
    public Player player;
    public View voiceView;
    /**
     * Stops the duration from being sent again when the player reaches READY a second time, as it
     * can after the seek in play().
     */
    private boolean durationReported;

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        // The hosting advert fragment listens to its pages.
        if (getParentFragment() instanceof AdListener) {
            adListener = (AdListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_ad, container, false);
        if (getArguments() != null) {
            // Read when the view is built, so the bean is in place before the type check below.
            adBean = getArguments().getParcelable("ad_bean");
        }
        ImageView imageView = view.findViewById(R.id.iv_splash_ad);
        PlayerView playerView = view.findViewById(R.id.player_view);
        voiceView = view.findViewById(R.id.iv_voice);
        // The whole page handles taps with code 0; the voice icon gets its own listener with code
        // 1 in the video branch.
        view.setOnClickListener(new SplashAdClickListener(this, 0));
        // Only type 2 is a video; any other type, and a missing bean, take the image branch.
        if (adBean != null && adBean.getType() == 2) {
            imageView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            // Hides the player's own controls, so the page shows just the video.
            playerView.setUseController(false);
            ExoPlayer exoPlayer = new ExoPlayer.Builder(requireContext()).build();
            exoPlayer.setMediaItem(MediaItem.fromUri(adBean.getPath()));
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // The video's own length feeds the skip countdown once it is known.
                    if (state == Player.STATE_READY && !durationReported && adListener != null) {
                        durationReported = true;
                        adListener.onCountdownTick(exoPlayer.getDuration());
                    } else if (state == Player.STATE_ENDED && adListener != null) {
                        // Not guarded like READY, so each time the video reaches its end the
                        // listener is told to dismiss.
                        adListener.onAdDismissed();
                    }
                }
            });
            // prepare starts loading the media; playback begins when onResume calls play.
            exoPlayer.prepare();
            playerView.setPlayer(exoPlayer);
            player = exoPlayer;
            voiceView.setVisibility(View.VISIBLE);
            // The voice icon appears only for a video, since an image page has no sound.
            voiceView.setOnClickListener(new SplashAdClickListener(this, 1));
        } else {
            voiceView.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            if (adBean != null) {
                // Glide.with(this) ties the request to this fragment's lifecycle.
                Glide.with(this).load(adBean.getPath()).into(imageView);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Resumes the video whenever the fragment comes back to the foreground.
            player.play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the video from playing while another screen covers the page.
        if (player != null) {
            player.pause();
        }
    }

    /** Restarts the video from its beginning; an image page has nothing to play. */
    public void play() {
        if (player != null) {
            // seekTo(0) comes before play so the video starts from its beginning and not from
            // where it was paused.
            player.seekTo(0);
            player.play();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the view goes; clearing the field makes later onResume,
        // onPause and play calls do nothing.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroyView();
    }
}
