// Stand-in for Tencent COS qcloud-track: the Beacon event reporter; no Beacon service is here, so events are only logged.
package com.tencent.qcloud.track.service;

import android.util.Log;

import java.util.Map;

public class BeaconTrackService {
    public void report(String eventCode, Map<String, String> params) {
        Log.d("BeaconTrackService", "no track service, dropped " + eventCode);
    }
}
