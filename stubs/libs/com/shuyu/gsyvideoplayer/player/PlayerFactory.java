// Stand-in for GSYVideoPlayer: which player kernel players use (media3 here, whatever is chosen).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> playManager) {
        PlayerFactory.playManager = playManager;
    }
}
