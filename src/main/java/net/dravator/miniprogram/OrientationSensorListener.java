package net.dravator.miniprogram;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/** Turns the controller's activity as the device turns, while system auto-rotate is on and rotation is not locked. */
public final class OrientationSensorListener extends OrientationEventListener {
    public final OrientationController controller;
    public final Context context;

    public OrientationSensorListener(OrientationController controller, Context sensorContext, Context context) {
        super(sensorContext);
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onOrientationChanged(int angle) {
        if (angle == ORIENTATION_UNKNOWN || controller.isRotationLocked
                || Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
            return;
        }
        // 0 portrait, 1 landscape (device turned left), 2 reverse landscape; angles in between keep the current one.
        int orientation = angle <= 30 || angle >= 330 ? 0 : angle >= 240 && angle <= 300 ? 1 : angle >= 60 && angle <= 120 ? 2 : controller.orientation;
        if (orientation == controller.orientation) {
            return;
        }
        controller.orientation = orientation;
        controller.isPortrait = orientation == 0;
        controller.isLandscape = orientation != 0;
        controller.setOrientation(orientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }
}
