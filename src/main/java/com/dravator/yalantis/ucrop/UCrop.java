/*
 * Collects every crop option in one Bundle and turns it into the intent that opens UCropActivity.
 * of() stores the input and output URIs, and the with* builder methods add the ratio, the size
 * limit and a caller's own Options bundle. Builder calls may come in any order before getIntent,
 * and a later call overwrites an earlier value under the same key. getIntent copies the whole
 * bundle as extras and, when a PictureSelectionConfig sits in the bundle, turns its flags into the
 * editor extras that UCropActivity.EditConfig reads.
 */
package com.dravator.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravator.luck.picture.lib.config.PictureSelectionConfig;

/**
 * One crop request: the intent that opens UCropActivity with the image, output, ratio, size and options.
 */
public class UCrop {

    /**
     * UCropActivity.crop reads the destination back under this same key.
     */
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    /**
     * Every key put here becomes an intent extra with the same name, so UCropActivity reads these
     * values straight from its intent.
     */
    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(UCropActivity.EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * crop() applies the ratio only when both sides are positive, so 0 on either side keeps the
     * whole image. For example, 16 and 9 cut a 16:9 middle.
     */
    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        cropOptionsBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    /**
     * crop() applies the limit only when both values are positive. It shrinks the cut to fit while
     * keeping its proportions and never enlarges it.
     */
    public UCrop withMaxResultSize(int width, int height) {
        cropOptionsBundle.putInt("com.yalantis.ucrop.MaxSizeX", width);
        cropOptionsBundle.putInt("com.yalantis.ucrop.MaxSizeY", height);
        return this;
    }

    /**
     * putAll overwrites keys already present, so a ratio inside options replaces an earlier
     * withAspectRatio. A with* call made after this one wins instead.
     */
    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    /** The edit tools of the picker's config go to the crop screen as the editor's extras. */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(cropOptionsBundle);
        // Since cropOptionsBundle is private, only a withOptions bundle can put the config under
        // this key. ADJUST and FILTER are not copied here, so they reach EditConfig only if that
        // Options bundle carries them itself.
        PictureSelectionConfig config = cropOptionsBundle.getParcelable("com.dravator.picture_library.UcropEditConfig");
        if (config != null) {
            intent.putExtra("PICTURE_EDIT_DOODLE", config.pictureEditDoodle);
            intent.putExtra("PICTURE_EDIT_MOSAIC", config.pictureMosaic);
            intent.putExtra("PICTURE_EDIT_WATERMARK", config.pictureEditWaterMark);
            intent.putExtra("PICTURE_EDIT_ADDTEXT", config.pictureEditAddText);
            intent.putExtra("PICTURE_EDIT_CROP", config.pictureEditCrop);
            intent.putExtra("USE_RATION", config.useRation);
        }
        return intent;
    }

    public static class Options {
        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }
    }
}
