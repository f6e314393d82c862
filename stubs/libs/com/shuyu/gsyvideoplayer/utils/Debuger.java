// Stand-in for GSYVideoPlayer: its debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.i("GSYVideoPlayer", log == null ? "null" : log);
    }
}
