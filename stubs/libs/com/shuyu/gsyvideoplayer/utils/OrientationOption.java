// Stand-in for GSYVideoPlayer: sensor-angle ranges that count as portrait, landscape and reverse landscape.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
    private final int normalLandAngleStart = 230;
    private final int normalLandAngleEnd = 310;
    private final int normalPortraitAngleStart = 30;
    private final int normalPortraitAngleEnd = 330;
    private final int reverseLandAngleStart = 30;
    private final int reverseLandAngleEnd = 95;

    public int getNormalLandAngleStart() {
        return normalLandAngleStart;
    }

    public int getNormalLandAngleEnd() {
        return normalLandAngleEnd;
    }

    public int getNormalPortraitAngleStart() {
        return normalPortraitAngleStart;
    }

    public int getNormalPortraitAngleEnd() {
        return normalPortraitAngleEnd;
    }

    public int getReverseLandAngleStart() {
        return reverseLandAngleStart;
    }

    public int getReverseLandAngleEnd() {
        return reverseLandAngleEnd;
    }
}
