/*
 * A StandardGSYVideoPlayer that, on each pause, saves the position for its origin URL through
 * VideoProgressMemoryManager, unless setMemoryProgress(false) was called. Static helpers tell
 * whether this app's process is in the foreground and whether the screen is interactive;
 * canResumePlay needs both.
 */
package com.dravator.gsyplayer;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.dravator.gsyplayer.progress.memory.VideoProgressMemoryManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * Player for live and web streams: remembers the position on pause unless turned off, and resumes
 * only while the app is in front.
 */
public class LiveGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * On by default.
     */
    private boolean memoryProgress = true;

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public void setMemoryProgress(boolean memoryProgress) {
        this.memoryProgress = memoryProgress;
    }

    @Override
    public void onVideoPause() {
        // Read before super pauses playback.
        long position = getCurrentPositionWhenPlaying();
        // Nothing is saved without an origin URL or with a negative position.
        if (memoryProgress && !TextUtils.isEmpty(mOriginUrl) && position >= 0) {
            VideoProgressMemoryManager.getInstance().saveProgress(position, mOriginUrl);
        }
        super.onVideoPause();
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly like the package is checked; other processes of the
            // app are not.
            if (info.processName.equals(context.getPackageName())) {
                // The first match decides. Only IMPORTANCE_FOREGROUND counts, so a visible or
                // service importance returns false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** Playback may resume only with the app in front and the screen on. */
    public static boolean canResumePlay(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is treated as a screen that is on.
        return isAppForeground(context) && (pm == null || pm.isInteractive());
    }
}
