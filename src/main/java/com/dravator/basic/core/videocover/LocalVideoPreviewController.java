/*
 * Drives a muted MediaPlayer that draws a video onto a TextureView so that one still frame can be
 * shown and grabbed as a cover. The player is built once both a URI and the texture's
 * SurfaceTexture exist, whichever comes last between setVideoUri and onSurfaceTextureAvailable. It
 * is then prepared asynchronously, started only until a frame renders, and paused. Seeks run one
 * at a time: seekTo stores the newest target, performSeek consumes it, and stopSeeking ends the
 * seek and starts any target queued meanwhile. A seek ends once the seek-complete callback has
 * fired and either a frame with a new timestamp arrives or the 80 ms frame check runs.
 */
package com.dravator.basic.core.videocover;

import android.graphics.Matrix;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.dravator.basic.core.activity.VideoCoverSelectActivity;

import java.io.IOException;

public final class LocalVideoPreviewController implements TextureView.SurfaceTextureListener {
    public final VideoCoverSelectActivity activity;
    public final TextureView textureView;
    public final Callback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fallback for a seek whose new frame never changes the timestamp: it is posted 80 ms after
     * seek completion and ends the seek if it is still running.
     */
    public final Runnable frameCheckTask = () -> {
        if (this.seeking && this.seekComplete) stopSeeking();
    };
    public Uri videoUri;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    /**
     * -1 means no seek is waiting; seekTo clamps real targets to 0 or more.
     */
    public long pendingSeekPosition = -1L;
    public boolean seekClosest;
    public boolean prepared;
    /**
     * Set by whichever comes first, the rendering-start info or the first texture update, and
     * never cleared, so the pause and onPaused run at most once per controller.
     */
    public boolean paused;
    /**
     * Once true it is never cleared; preparePlayer and performSeek then return at once, and player
     * errors are no longer reported.
     */
    public boolean released;
    public boolean seeking;
    public boolean seekComplete;
    /**
     * True when a texture update during the running seek carried a timestamp different from
     * seekTimestamp.
     */
    public boolean frameChanged;
    public int videoWidth;
    public int videoHeight;
    /**
     * Timestamp of the latest texture update; performSeek copies it into seekTimestamp so that a
     * later frame can be compared against it.
     */
    public long frameTimestamp;
    public long seekTimestamp;

    public interface Callback {
        void onDurationReady(long durationMillis);

        void onPaused();

        void onError(Exception error);
    }

    public LocalVideoPreviewController(VideoCoverSelectActivity activity, TextureView textureView,
                                       Callback callback) {
        this.activity = activity;
        this.textureView = textureView;
        this.callback = callback;
        // With the listener set, onSurfaceTextureAvailable prepares the player when the texture
        // becomes ready after the URI is set.
        textureView.setSurfaceTextureListener(this);
    }

    /** Plays uri on the texture once it is available (at once when it already is). */
    public final void setVideoUri(Uri uri) {
        videoUri = uri;
        // With a player already built, preparePlayer only rebinds the surface, so the player keeps
        // the data source it was first given.
        if (textureView.isAvailable()) {
            preparePlayer(textureView.getSurfaceTexture());
        }
    }

    /** Shows the frame at positionMs; a seek asked for while one runs waits for it. */
    public final void seekTo(long positionMs, boolean closest) {
        // Only the newest target is kept: if a seek is running, seekTo(1000) then seekTo(2000)
        // leave only 2000 to run after it ends.
        pendingSeekPosition = Math.max(0L, positionMs);
        seekClosest = closest;
        // Before preparation, performSeek returns without consuming the target, so the prepared
        // listener starts it.
        if (!seeking) performSeek();
    }

    /** The frame on screen at width x height, or null before one shows. */
    public final Bitmap captureCurrentFrame(int width, int height) {
        return textureView.isAvailable() ? textureView.getBitmap(width, height) : null;
    }

    /**
     * Cancels the pending frame check and frees the player and surface; released stays true, so
     * later preparePlayer and performSeek calls do nothing.
     */
    public final void release() {
        released = true;
        handler.removeCallbacks(frameCheckTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * Ends the current seek; called from the frame check, the seek-complete listener and texture
     * updates.
     */
    public final void stopSeeking() {
        handler.removeCallbacks(frameCheckTask);
        seeking = false;
        seekComplete = false;
        frameChanged = false;
        // A seek requested while the previous one was running is started now
        if (pendingSeekPosition >= 0) performSeek();
    }

    public final void preparePlayer(SurfaceTexture surfaceTexture) {
        if (released || videoUri == null || surfaceTexture == null) return;
        // Each new texture gets its own Surface, and the previous Surface is released first.
        if (surface != null) surface.release();
        surface = new Surface(surfaceTexture);
        // Swapping only the output surface keeps the prepared state and the current position.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
            updateTransform();
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setVolume(0f, 0f);
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnPreparedListener(player -> {
            if (released) return;
            prepared = true;
            // Clamped to at least 1 so that updateTransform can always divide by the height, even
            // when the size is reported as 0.
            videoWidth = Math.max(1, player.getVideoWidth());
            videoHeight = Math.max(1, player.getVideoHeight());
            updateTransform();
            callback.onDurationReady(Math.max(0L, player.getDuration()));
            // A seek requested before preparation finished is started now
            performSeek();
            player.start();
        });
        // Playback is only started to get the first frame on screen; pause as soon as it renders
        mediaPlayer.setOnInfoListener((player, what, extra) -> {
            // The paused flag stops this and onSurfaceTextureUpdated from both pausing and
            // notifying.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START &&
                    prepared && !released && !paused) {
                paused = true;
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.pause();
                    } catch (Exception ignored) {
                    }
                }
                callback.onPaused();
            }
            return false;
        });
        mediaPlayer.setOnSeekCompleteListener(player -> {
            // If a new frame already arrived, the seek ends now; otherwise a later texture update
            // or the delayed check ends it.
            seekComplete = true;
            if (frameChanged) stopSeeking();
            else {
                // Wait a little for the new frame to arrive before finishing the seek
                handler.removeCallbacks(frameCheckTask);
                handler.postDelayed(frameCheckTask, 80);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            // With prepared false, later performSeek calls return early.
            prepared = false;
            seeking = false;
            seekComplete = false;
            frameChanged = false;
            handler.removeCallbacks(frameCheckTask);
            if (!released) {
                callback.onError(new IOException("MediaPlayer error, what=" + what + ", extra=" + extra));
            }
            return true;
        });
        try {
            if (VideoDataSource.usesStringDataSource(videoUri)) {
                mediaPlayer.setDataSource(videoUri.toString());
            } else {
                mediaPlayer.setDataSource(activity, videoUri);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception error) {
            // Failures in setting the source or starting preparation reach the same onError
            // callback as player errors.
            if (!released) callback.onError(error);
        }
    }

    public final void updateTransform() {
        float viewWidth = textureView.getWidth(), viewHeight = textureView.getHeight();
        // Skipped while the view is not yet laid out or before the video size is known; the
        // size-change and prepared callbacks call it again.
        if (viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return;

        // Fit the video inside the view while keeping its aspect ratio
        float videoRatio = videoWidth / (float) videoHeight;
        float viewRatio = viewWidth / viewHeight;
        float scaleX = 1.0f, scaleY = 1.0f;
        // TextureView stretches content to fill the view, so only one axis is shrunk. Example: a
        // 1920x1080 video (ratio 1.78) in a 1080x1080 view gives scaleY 1/1.78 = 0.5625, a centred
        // band 608 px tall.
        if (videoRatio > viewRatio) scaleY = viewRatio / videoRatio;
        else scaleX = videoRatio / viewRatio;

        Matrix matrix = new Matrix();
        // Scaling around the view centre keeps the fitted picture centred.
        matrix.setScale(scaleX, scaleY, viewWidth / 2.0f, viewHeight / 2.0f);
        textureView.setTransform(matrix);
    }

    public final void performSeek() {
        // When not yet prepared, pendingSeekPosition is left in place so the prepared listener can
        // start it.
        if (!prepared || released || mediaPlayer == null || pendingSeekPosition < 0) return;
        long position = pendingSeekPosition;
        boolean closest = seekClosest;
        // Consuming the target here lets a seekTo made during this seek queue a new one.
        pendingSeekPosition = -1L;
        seeking = true;
        seekComplete = false;
        frameChanged = false;
        // Remember the current frame so a new frame after the seek can be detected
        seekTimestamp = frameTimestamp;
        handler.removeCallbacks(frameCheckTask);
        try {
            // On API 26 and up, SEEK_CLOSEST lands on the exact frame and SEEK_CLOSEST_SYNC on the
            // nearest sync frame.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(position,
                        closest ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_CLOSEST_SYNC);
            } else {
                // The older overload takes int milliseconds, so larger positions are clamped to
                // Integer.MAX_VALUE.
                mediaPlayer.seekTo((int) Math.min(Integer.MAX_VALUE, position));
            }
        } catch (Exception error) {
            // Clearing the seek state lets the next seekTo run at once instead of waiting for
            // stopSeeking.
            seeking = false;
            seekComplete = false;
            frameChanged = false;
            callback.onError(error);
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        preparePlayer(surface);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Refits the video to the new view size.
        updateTransform();
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Detaches the player from the surface before the surface is released.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(null);
            } catch (Exception ignored) {
            }
        }
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture; a new one arrives
        // through onSurfaceTextureAvailable, which rebinds the existing player.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // The first frame update pauses playback if the rendering-start info has not done so
        // already.
        if (prepared && !released && !paused) {
            paused = true;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.pause();
                } catch (Exception ignored) {
                }
            }
            callback.onPaused();
        }
        frameTimestamp = surface.getTimestamp();
        if (seeking) {
            // Example: the seek starts while a frame with timestamp 5000 shows; an update still
            // stamped 5000 leaves frameChanged false, and the next differently stamped frame ends
            // the seek once the seek is complete.
            frameChanged = frameTimestamp != seekTimestamp;
            if (frameChanged && seekComplete) stopSeeking();
        }
    }
}
