// Stand-in for GSYVideoPlayer: turns the activity with the device while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final OrientationEventListener listener;
    private final Activity activity;
    private boolean rotateWithSystem = true;
    private boolean clickRotating;
    private boolean portraitFullscreen;
    /** 0 portrait, 1 landscape. */
    private int currentOrientation;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        OrientationOption option = new OrientationOption();
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN || activity.isFinishing()) return;
                if (rotateWithSystem && android.provider.Settings.System.getInt(activity.getContentResolver(),
                        android.provider.Settings.System.ACCELEROMETER_ROTATION, 1) == 0) return;
                int target;
                if (rotation <= option.getNormalPortraitAngleStart() || rotation >= option.getNormalPortraitAngleEnd()) {
                    target = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (rotation >= option.getNormalLandAngleStart() && rotation <= option.getNormalLandAngleEnd()) {
                    target = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (rotation > option.getReverseLandAngleStart() && rotation < option.getReverseLandAngleEnd()) {
                    target = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else {
                    return;
                }
                // after a rotation by hand the sensor waits until the device is held that way
                if (clickRotating) {
                    if ((target == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) != (currentOrientation == 0)) return;
                    clickRotating = false;
                }
                currentOrientation = target == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 0 : 1;
                if (activity.getRequestedOrientation() != target) activity.setRequestedOrientation(target);
            }
        };
    }

    public void setEnable(boolean enable) {
        if (enable) listener.enable();
        else listener.disable();
    }

    public void releaseListener() {
        listener.disable();
    }

    public OrientationEventListener getOrientationListener() {
        return listener;
    }

    public void setOrientation(int requestedOrientation) {
        activity.setRequestedOrientation(requestedOrientation);
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    public boolean isClickRotating() {
        return clickRotating;
    }

    public void setClickRotating(boolean clickRotating) {
        this.clickRotating = clickRotating;
    }

    public boolean isPortraitFullscreen() {
        return portraitFullscreen;
    }

    public void setPortraitFullscreen(boolean portraitFullscreen) {
        this.portraitFullscreen = portraitFullscreen;
    }

    public int getCurrentOrientation() {
        return currentOrientation;
    }

    public void setCurrentOrientation(int currentOrientation) {
        this.currentOrientation = currentOrientation;
    }
}
