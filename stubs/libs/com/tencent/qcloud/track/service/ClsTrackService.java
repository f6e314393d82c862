// Stand-in for Tencent COS qcloud-track: the CLS log reporter; no CLS service is here, so events are only logged.
package com.tencent.qcloud.track.service;

import android.util.Log;

import java.util.Map;

public class ClsTrackService {
    public void report(String eventCode, Map<String, String> params) {
        Log.d("ClsTrackService", "no track service, dropped " + eventCode);
    }
}
