// Stand-in for GSYVideoPlayer: the ijk player choice; playback goes through media3 here, so only its log level is kept.
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
