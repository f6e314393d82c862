/*
 * Layout manager subclass that supplies the per-item hooks of ViewPagerLayoutManager. It shrinks
 * each item linearly with its distance from the center and blends its alpha between minAlpha and
 * maxAlpha. Items are spaced by the inherited scaleRange plus itemSpace, and a rotation arc
 * becomes a factor chosen by the orientation field. Its tuning fields are public and set by the
 * caller after construction.
 */
package com.dravator.carousel;

import android.content.Context;
import android.view.View;

import com.dravator.carousel.layoutmanager.ViewPagerLayoutManager;

public class CarouselLayoutManager extends ViewPagerLayoutManager {

    public float minScale;
    public float minAlpha;
    public float maxAlpha;
    public float itemSpace;
    /**
     * Not assigned by the constructor, so it stays 0 and getRotationFactor uses its default branch
     * until a caller sets it.
     */
    public int orientation;
    public float decay;

    public CarouselLayoutManager(Context context, int orientation,boolean reserveLayout) {
        super(context, orientation,reserveLayout);
    }

    @Override
    public final float getDecayScale() {
        // A decay of 0.5 gives 2; a decay of 0 gives Float.MAX_VALUE instead of dividing by zero.
        return decay == 0 ? Float.MAX_VALUE : 1 / decay;
    }

    @Override
    public final void transformItem(View itemView, float scaleFraction) {
        final float value = Math.abs(scaleFraction + centerOffset - centerOffset);
        // Distances past scaleRange clamp to it. With minScale 0.8 and scaleRange 100, a distance
        // of 50 scales to 1 - 0.2*0.5 = 0.9, and any distance of 100 or more scales to 0.8.
        final float realValue = value - scaleRange > 0 ? scaleRange : value;
        float scale = 1 - (1 - minScale) * (realValue / scaleRange);
        // A scaleRange of 0 makes the ratio 0/0, so the view keeps its previous scale and alpha.
        if (Float.isNaN(scale)) {
            return;
        }
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
        float alpha;
        final float absOffset = Math.abs(scaleFraction);
        if (absOffset >= alphaDistance) {
            alpha = maxAlpha;
        } else {
            // Alpha runs from minAlpha at the center to maxAlpha at alphaDistance: with 0.2, 1 and
            // 100, an offset of 50 gives 0.6.
            alpha = ((maxAlpha - minAlpha) / alphaDistance) * absOffset + minAlpha;
        }
        itemView.setAlpha(alpha);
    }


    @Override
    public final float getLayoutSpace() {
        return scaleRange + itemSpace;
    }

    @Override
    public final float getRotationFactor(float rotationArc) {
        switch (orientation) {
            case 1: {
                // An arc of 360 gives (540 - 360) / 72 = 2.5.
                return (540f - rotationArc) / 72f;
            }
            case 2: {
                return (rotationArc - 540f) / 72f;
            }
            default: {
                // An arc of 0 gives 5, and an arc of 360 or -360 gives 0.
                return (360f - Math.abs(rotationArc)) / 72f;
            }
        }
    }

    public static class Builder {


    }

}
