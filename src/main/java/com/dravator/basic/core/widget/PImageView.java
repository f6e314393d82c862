/*
 * An image view whose colors follow the app theme. Every constructor ends in the three-argument
 * one, which applies a grayscale filter when the theme is solemn and full color otherwise.
 * setImgeColorMode later replaces that filter with a chosen saturation.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

public class PImageView extends AppCompatImageView {
    public PImageView(Context context) {
        this(context, null);
    }
    /**
     * state is the saturation: 0 gives grayscale, 1 the original colors, and values between blend
     * the two.
     */
    public void setImgeColorMode(int state ){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(state);
        final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
        setColorFilter(colorFilter);
    }
    public PImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int stauts =1;
        if(AppThemeInstance.getInstance().isSolemn()){
            stauts = 0;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(stauts);
        final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
        setColorFilter(colorFilter);
    }
}
