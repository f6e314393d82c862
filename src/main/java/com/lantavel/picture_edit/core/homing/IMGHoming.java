package com.lantavel.picture_edit.core.homing;

/** Where the image returns to after a gesture: offset, scale and rotation. */
public class IMGHoming {
    public float x;
    public float y;
    public float scale;
    public float rotate;

    public IMGHoming(float x, float y, float scale, float rotate) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotate = rotate;
    }
}
