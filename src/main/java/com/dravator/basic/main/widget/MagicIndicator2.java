/*
 * Indicator container whose fading-edge strengths and solid colour come from public fields instead
 * of View's defaults, so callers can change them at runtime.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicator2 extends MagicIndicator {

    /**
     * View scales its fading-edge length by this value, so 1.0 gives the full fade and 0 none;
     * edges are drawn only when horizontal fading edges are enabled.
     */
    public float leftFadingEdgeStrength = 1.0f;
    public float rightFadingEdgeStrength = 1.0f;
    /**
     * Zero keeps View's usual alpha fade, and a non-zero colour is used by View as an opaque fade
     * colour.
     */
    public int solidColor = 0;

    public MagicIndicator2(Context context) {
        super(context);
    }

    public MagicIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        return leftFadingEdgeStrength;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        return rightFadingEdgeStrength;
    }

    @Override
    public int getSolidColor() {
        return solidColor;
    }

    public void setLeftFadingEdgeStrength(float leftFadingEdgeStrength) {
        this.leftFadingEdgeStrength = leftFadingEdgeStrength;
    }

    public void setRightFadingEdgeStrength(float rightFadingEdgeStrength) {
        this.rightFadingEdgeStrength = rightFadingEdgeStrength;
    }

    public void setSolidColor(int solidColor) {
        this.solidColor = solidColor;
    }
}
