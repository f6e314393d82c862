/*
 * Tracks and sets an activity's screen orientation, holding the activity only through a
 * WeakReference so the controller does not keep it alive. The constructor records the display
 * rotation as an orientation code, then creates and enables an OrientationSensorListener on the
 * application context. setOrientation forwards a request to the activity while it still exists,
 * and setSensorEnabled switches the sensor listener on or off.
 */
package net.dravator.miniprogram;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class OrientationController {
    public int orientation = 0;
    public boolean isEnabled;
    public boolean isLandscape = false;
    public boolean isPortrait = false;
    public boolean isRotationLocked = false;
    public final RotationHelper helper;
    public final WeakReference<Activity> activityRef;
    public OrientationSensorListener sensorListener;

    public OrientationController(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.helper = new RotationHelper();
        // orientation starts at 0, so this branch always runs in the constructor.
        if (orientation == 0) {
            // Display rotation 0 maps to 0, rotation 3 to 2, anything else to 1.
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            if (rotation == 0) {
                orientation = 0;
            } else if (rotation != 3) {
                orientation = 1;
            } else {
                orientation = 2;
            }
        }
        Activity current = this.activityRef.get();
        if (current != null) {
            Context applicationContext = current.getApplicationContext();
            this.sensorListener = new OrientationSensorListener(this, applicationContext, applicationContext);
            this.sensorListener.enable();
        }
    }

    public final void setOrientation(int requestedOrientation) {
        Activity activity = this.activityRef.get();
        if (activity != null) {
            try {
                activity.setRequestedOrientation(requestedOrientation);
            } catch (IllegalStateException e) {
                if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                    // On API 26 and 27 the IllegalStateException is discarded without a stack
                    // trace, while other levels print it; either way the call returns normally.
                    e.toString();
                } else {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void setSensorEnabled(boolean enabled) {
        if (enabled) {
            // sensorListener was set in the constructor, where the passed activity was still
            // strongly held.
            this.sensorListener.enable();
        } else {
            this.sensorListener.disable();
        }
    }
}
