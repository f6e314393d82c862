/*
 * Resolves drawable resources from a file name whose extension is dropped and puts them on views.
 * The themed variant tints the drawable with the app theme colour, sets it, then replaces it with
 * the bitmap that LayoutToDrawableUtil.viewToBitmap produces from the view.
 */
package com.dravator.basic.dao.utils;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

public class DynamicUtil {

    public static void setThemedImage(ImageView imageView, String fileNameWithExtension) {
        // Everything from the first dot on is dropped, so "icon.png" and "icon.9.png" both look up
        // "icon"; a name with no dot gives -1 here and substring throws.
        int dotIndex = fileNameWithExtension.indexOf(".");
        String fileName = fileNameWithExtension.substring(0, dotIndex);
        Drawable originalDrawable = ResourceUtil.getDrawableByName(imageView.getContext(), fileName);
        if (originalDrawable != null) {
            int color = AppThemeInstance.getInstance().getAppThemeColor();
            // SRC_ATOP paints the colour only over the drawable's non-transparent pixels, so the
            // drawable keeps its shape.
            originalDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            imageView.setImageDrawable(originalDrawable);
            Bitmap newBitmap = LayoutToDrawableUtil.viewToBitmap(imageView);
            imageView.setImageBitmap(newBitmap);
        }
    }

    public static void setBackgroundResourceByName(View view, String fileNameWithExtension) {
        int dotIndex = fileNameWithExtension.indexOf(".");
        String fileName = fileNameWithExtension.substring(0, dotIndex);
        int bgResId = ResourceUtil.getDrawableId(view.getContext(), fileName);
        view.setBackgroundResource(bgResId);
    }

    public static void setImageResourceByName(ImageView imageView, String fileNameWithExtension) {
        int dotIndex = fileNameWithExtension.indexOf(".");
        String fileName = fileNameWithExtension.substring(0, dotIndex);
        int bgResId = ResourceUtil.getDrawableId(imageView.getContext(), fileName);
        imageView.setImageResource(bgResId);
    }
}
