// Stand-in for GSYVideoPlayer: which view renders the video.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;
    public static final int SUFRACE = 1;
    public static final int GLSURFACE = 2;
    private static final int renderType = TEXTURE;

    public static int getRenderType() {
        return renderType;
    }
}
