/*
 * Broadcast receiver that logs screen-on, screen-off and user-present intents. It forwards only
 * the last two to a ScreenHandler that each receiver creates for itself.
 */
package com.dravator.analytics.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import core.ScreenHandler;

/**
 * 获取手机屏幕打开、锁定、解锁事件的广播接收器。
 */

public class ScreenActionReceiver extends BroadcastReceiver {

    /**
     * Public and not final, so it can be swapped before broadcasts arrive.
     */
    public ScreenHandler screenHandler = new ScreenHandler();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant side means a null action matches no branch and does nothing.
        String action = intent.getAction();
        // Screen-on is only logged; the handler is not called.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {  // 开屏
            Log.e("ScreenActionReceiver","屏幕解锁事件");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {  // 锁屏
            Log.e("ScreenActionReceiver","屏幕锁定事件");
            screenHandler.onScreenOff();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {  // 解锁
            Log.e("ScreenActionReceiver","用户解锁事件");
            screenHandler.onUserPresent();
        }
    }

}
