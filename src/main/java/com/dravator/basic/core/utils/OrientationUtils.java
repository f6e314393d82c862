/*
 * Follows device rotation from the orientation sensor and requests portrait, landscape or reverse
 * landscape on an Activity held through a WeakReference. The constructor sets currentOrientation
 * from the display rotation, then enables a listener on the application context that compares each
 * sensor angle with the ranges in OrientationOption. The public flags isClickRotating,
 * isLandscapeLocked, isRotateWithSystem and isPortraitFullscreen, which callers can set, decide
 * whether a turn is followed with a new requested orientation or only recorded. setOrientation is
 * the one method here that changes the Activity's requested orientation.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.utils.OrientationOption;

import java.lang.ref.WeakReference;

/**
 * 陀螺仪感受横竖屏切换工具类
 */
public class OrientationUtils
{
    public OrientationEventListener orientationListener;
    // 0 竖屏，1 横屏，2 反向横屏
    public int currentOrientation = 0;
    public boolean isClickRotating = false;
    public boolean isLandscapeLocked = false;
    public boolean isRotateWithSystem = false;
    public boolean isPortraitFullscreen = false;
    public final OrientationOption orientationOption;
    /**
     * Holding the Activity weakly means the listener does not keep it reachable; once the
     * reference is cleared, setOrientation does nothing.
     */
    public final WeakReference activityRef;

    public OrientationUtils(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.orientationOption = new OrientationOption();
        if (currentOrientation == 0) {
            // ROTATION_0 maps to 0 and ROTATION_270 to 2; any other value, ROTATION_90 and
            // ROTATION_180 included, maps to 1.
            switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_0:
                    currentOrientation = 0;
                    break;
                case Surface.ROTATION_270:
                    currentOrientation = 2;
                    break;
                default:
                    currentOrientation = 1;
                    break;
            }
        }

        Activity activityAppContext = (Activity) this.activityRef.get();
        if (activityAppContext != null) {

            final Context appContext = activityAppContext.getApplicationContext();

            // Built on the application context rather than the Activity; the listener keeps
            // receiving angles until disable is called on orientationListener.
            orientationListener = new OrientationEventListener(appContext) {
                @Override
                public void onOrientationChanged(int rotation) {
                    // The auto-rotate setting is read again on every sensor callback, so a change
                    // to it applies at once; a missing setting counts as off.
                    boolean autoRotateOn = (Settings.System.getInt(appContext.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0) == 1);

                    // 系统自动旋转关闭时，仅在 isRotateWithSystem 且当前非竖屏时继续处理
                    if (!autoRotateOn && (!isRotateWithSystem || currentOrientation == 0)) {
                        return;
                    }

                    // 设置竖屏
                    if (((rotation >= 0) && (rotation <= orientationOption.getNormalPortraitAngleStart())) || (rotation >= orientationOption.getNormalPortraitAngleEnd()) ) {

                        // After a click-triggered rotation, arriving at portrait only records the
                        // state and clears the click flag; no orientation is requested.
                        if (isClickRotating) {
                            if (currentOrientation <= 0 || isLandscapeLocked) {
                                currentOrientation = 0;
                                isClickRotating = false;
                                isPortraitFullscreen = true;
                                return;
                            }
                        } else { //未开启锁定直接跟随系统变化
                            if (currentOrientation > 0) {

                                // With isRotateWithSystem set, no portrait request is made and
                                // currentOrientation stays above 0.
                                if (!isRotateWithSystem) {
                                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    currentOrientation = 0;
                                }

                                isClickRotating = false;//转一次就行了，不需要继续设置
                                return;
                            }
                        }
                    } else if ((rotation >= orientationOption.getNormalLandAngleStart()) && (rotation <= orientationOption.getNormalLandAngleEnd())) {
                        if (isClickRotating) {
                            // Settling in landscape after a click sets isLandscapeLocked, which
                            // later lets the portrait branch accept the return to portrait.
                            if (currentOrientation == 1 || isPortraitFullscreen) {
                                currentOrientation = 1;
                                isLandscapeLocked = true;
                                isClickRotating = false;
                                return;
                            }
                        } else { //未开启锁定直接跟随系统变化
                            if (currentOrientation != 1) {
                                setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                currentOrientation = 1;
                                isClickRotating = false;
                            }

                            return;
                        }
                    } else if (rotation > orientationOption.getReverseLandAngleStart() && (rotation < orientationOption.getReverseLandAngleEnd())) {
                        if (isClickRotating) {
                            if (currentOrientation == 2 || isPortraitFullscreen) {
                                isLandscapeLocked = true;
                                isClickRotating = false;
                                currentOrientation = 2;
                                return;
                            }
                        } else { //未开启锁定直接跟随系统变化
                            if (currentOrientation != 2) {
                                setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                                currentOrientation = 2;
                                isClickRotating = false;
                            }

                        }
                    }
                }
            };
            orientationListener.enable();
        }
    }


    /**
     * 实现系统屏幕方向切换
     */
    public final void setOrientation(int orientation) {
        Activity activity = (Activity) activityRef.get();
        if (activity != null) {
            try {
                // Only IllegalStateException is caught; on versions other than 8.0 and 8.1 its
                // stack trace is printed.
                activity.setRequestedOrientation(orientation);
            } catch (IllegalStateException e) {
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O
                        && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                    e.printStackTrace();
                } else {
                    // 8.0/8.1 系统上忽略该异常
                    e.toString();
                }
            }
        }
    }

}
