// Stand-in for MD360Player4Android's MDMutablePosition: the values the app sets on a scene position.
package com.asha.vrlib.model.position;

import com.asha.vrlib.model.MDPosition;

/**
 * Values are only held; the library uses them to place plugins, which nothing here draws.
 */
public class MDMutablePosition extends MDPosition {
    private float y;
    private float z;
    private float yaw;
    private float angleX;
    private float angleY;

    private MDMutablePosition() {
    }

    public static MDMutablePosition newInstance() {
        return new MDMutablePosition();
    }

    public MDMutablePosition setY(float y) {
        this.y = y;
        return this;
    }

    public MDMutablePosition setZ(float z) {
        this.z = z;
        return this;
    }

    public MDMutablePosition setYaw(float yaw) {
        this.yaw = yaw;
        return this;
    }

    public MDMutablePosition setAngleX(float angleX) {
        this.angleX = angleX;
        return this;
    }

    public MDMutablePosition setAngleY(float angleY) {
        this.angleY = angleY;
        return this;
    }
}
