/*
 * Requests and abandons audio focus for media playback, and turns focus changes into play or pause
 * calls on an AudioListener. requestAudioFocus lazily gets the AudioManager and builds a single
 * focus-change listener. On Android 8.0 and later it also builds a single AudioFocusRequest, and
 * all of these are kept in fields. releaseAudioFocus needs those same objects, so it abandons
 * focus only after a request has created them. Below 8.0 both paths use the listener-based
 * AudioManager calls instead of a request object.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class MyAudioFocusManager {
    private Context mContext;
    private AudioFocusRequest mAudioFocusRequest;
    private AudioManager mAudioManager;
    /**
     * Created by the first requestAudioFocus and reused afterwards. Below 8.0 abandonAudioFocus
     * matches the earlier request by this same listener instance.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    private final String TAG = "MyAudioFocusManager";
    private final int FOCUSCHANGE = 0x1000;
    private AudioListener audioListener;

    public MyAudioFocusManager(Context context) {
        this.mContext = context;
    }

    /**
     * 释放焦点
     */
    public int releaseAudioFocus() {
        // Looked up here too, so release can run before any request. Without a listener it still
        // falls through to return 0.
        if (null == mAudioManager) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        if (null != mAudioManager && null != mAudioFocusChangeListener) {
            // 8.0 起通过 AudioFocusRequest 释放焦点
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
            } else if (null != mAudioFocusRequest) {
                return  mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest);
            }
        }
        // Returns 0 when no listener exists yet, or on 8.0+ when no request exists. This is the
        // same value as AudioManager.AUDIOFOCUS_REQUEST_FAILED.
        return 0;
    }

    /**
     * 请求焦点
     */
    public int requestAudioFocus(AudioListener audioListener) {
        if(audioListener == null){
            this.audioListener = audioListener;
        }

        if (null == mAudioManager) {
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        }
        if (null == mAudioFocusChangeListener) {
            // Built only on the first call and captures that call's audioListener argument, so
            // later calls keep notifying the first listener. Every loss, including the duckable
            // one, maps to pause; permanent and transient gains map to play.
            mAudioFocusChangeListener = (focusChange) -> {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS:
                        audioListener.onMediaPause();
                        break;

                    case AudioManager.AUDIOFOCUS_GAIN:
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        audioListener.onMediaPlay();
                        break;

                    default:
                        break;
                }
            };
        }
        if (null != mAudioManager) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
            } else {
                if (null == mAudioFocusRequest) {
                    // Built once through the PlatformCompat helpers with media usage, movie
                    // content type and the listener above. It is reused for later requests and for
                    // abandoning focus.
                    mAudioFocusRequest = com.xiaomi.push.service.PlatformCompat.acceptDelayedFocusGain(com.xiaomi.push.service.PlatformCompat.newGainFocusRequestBuilder()
                            .setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                    .build()))
                            .setOnAudioFocusChangeListener(mAudioFocusChangeListener).build();
                }
                // The AudioManager result code is passed straight back to the caller.
                return mAudioManager.requestAudioFocus(mAudioFocusRequest);
            }
        }
        return 0;
    }

    public interface AudioListener {
        void onMediaPlay();
        void onMediaPause();
    }

}
