/*
 * Builds the image views for a nine-grid layout and holds its image list. createImageWrapper
 * returns a center-cropped NineGridViewWrapper, desaturated when color handling is requested and
 * the theme is solemn.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridViewAdapter implements Serializable {


    public List imageList;

    /**
     * Empty hook that subclasses may override to react to a new item count and list.
     */
    public void onItemsUpdated(int count, List imgList) {

    }

    public static NineGridViewWrapper createImageWrapper(Context context, boolean isshowColor) {
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        if(isshowColor){
            ColorMatrix matrix = new ColorMatrix();
            int stauts =1;
            // Saturation 1 keeps the original colors, and the solemn theme switches it to 0, which
            // gives grayscale.
            if(AppThemeInstance.getInstance().isSolemn()){
                stauts = 0;
            }
            matrix.setSaturation(stauts);
            final ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(colorFilter);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return imageView;
    }
}
