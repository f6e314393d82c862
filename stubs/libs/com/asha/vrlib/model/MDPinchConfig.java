// Stand-in for MD360Player4Android's MDPinchConfig: the pinch zoom's bounds.
package com.asha.vrlib.model;

public class MDPinchConfig {
    private float min = 1f;
    private float max = 5f;

    public MDPinchConfig setMin(float min) {
        this.min = min;
        return this;
    }

    public MDPinchConfig setMax(float max) {
        this.max = max;
        return this;
    }
}
