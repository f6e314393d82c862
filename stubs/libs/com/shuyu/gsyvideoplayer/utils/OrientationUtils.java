// Stand-in for GSYVideoPlayer: turns the activity with the device while enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final OrientationEventListener listener;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        OrientationOption option = new OrientationOption();
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (rotation == ORIENTATION_UNKNOWN || activity.isFinishing()) return;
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
}
