// Stand-in for MD360Player4Android's MDDirectorCamUpdate: the camera values the app animates.
package com.asha.vrlib;

/**
 * Values are only held; in the library, setting them moves the directors' cameras.
 */
public class MDDirectorCamUpdate {
    private float eyeZ;
    private float nearScale;
    private float pitch;
    private float yaw;
    private float roll;

    public MDDirectorCamUpdate setEyeZ(float eyeZ) {
        this.eyeZ = eyeZ;
        return this;
    }

    public MDDirectorCamUpdate setNearScale(float scale) {
        this.nearScale = scale;
        return this;
    }

    public MDDirectorCamUpdate setPitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    public MDDirectorCamUpdate setYaw(float yaw) {
        this.yaw = yaw;
        return this;
    }

    public MDDirectorCamUpdate setRoll(float roll) {
        this.roll = roll;
        return this;
    }

    public float getEyeZ() {
        return eyeZ;
    }

    public float getNearScale() {
        return nearScale;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getRoll() {
        return roll;
    }
}
