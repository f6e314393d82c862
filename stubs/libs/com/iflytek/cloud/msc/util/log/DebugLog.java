// Stand-in for iFlytek MSC: its log helper, writing to Android's log.
package com.iflytek.cloud.msc.util.log;

import android.util.Log;

public class DebugLog {
    public static void LogD(String message) {
        Log.d("MscSpeechLog", message);
    }

    public static void LogW(String message) {
        Log.w("MscSpeechLog", message);
    }
}
