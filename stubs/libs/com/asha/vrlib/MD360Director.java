// Stand-in for MD360Player4Android's MD360Director: the camera's starting rotation.
package com.asha.vrlib;

public class MD360Director {
    /**
     * Stored only; unlike the library's director, nothing here builds a camera view from it.
     */
    private final float pitch;

    protected MD360Director(Builder builder) {
        pitch = builder.pitch;
    }

    public static class Builder {
        private float pitch;

        public Builder setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public MD360Director build() {
            return new MD360Director(this);
        }
    }
}
