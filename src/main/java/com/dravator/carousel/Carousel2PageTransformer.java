/*
 * ViewPager2 page transformer that shrinks and fades pages as they move away from the centre and
 * keeps the nearer page on top.
 */
package com.dravator.carousel;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class Carousel2PageTransformer implements ViewPager2.PageTransformer {


    public float minScale;
    public float minAlpha;
    public int orientation;//horizontal=0 vertical = 1

    public Carousel2PageTransformer(float minScale, float minAlpha, int orientation) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.orientation = orientation;
    }

    @Override
    public final void transformPage(View view, float position) {
        int pageW = view.getWidth();
        int pageH = view.getHeight();
        view.setPivotY(pageH >> 1);
        view.setPivotX(pageW >> 1);
        // On this side scale and alpha are 1 at position 0 and reach minScale and minAlpha at -1;
        // for example, minScale 0.8 at position -0.5 gives a scale of 0.9.
        if (position < 0) {//-1~0
            view.setAlpha(minAlpha + (1 + position) * (1 - minAlpha));
            float scale = minScale + (1 + position) * (1 - minScale);
            view.setScaleX(scale);
            view.setScaleY(scale);
            // Z drops with distance from the centre, so the nearer page draws above its neighbour.
            view.setTranslationZ(100 + position);
            if (orientation == 0) {
                // The pivot moves from the page centre at 0 to the far edge at -1, so the page
                // shrinks toward the side facing the centre.
                view.setPivotX((0.5f + position * -0.5f) * pageW);
            } else {
                view.setPivotY((0.5f + position * -0.5f) * pageH);
            }
        } else {//0~1
            view.setAlpha(minAlpha + (1 - position) * (1 - minAlpha));
            float scale = minScale + (1 - position) * (1 - minScale);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationZ(100 - position);
            if (orientation == 0) {
                // Mirror case: the pivot goes from the centre at 0 to the left or top edge at 1.
                view.setPivotX(((1 - position) * 0.5f) * pageW);
            } else {
                view.setPivotY(((1 - position) * 0.5f) * pageH);
            }
        }
    }
}
