/*
 * Collects one image load's settings in a mutable builder and turns them into a Glide request in
 * into. Fields can be set through the fluent methods or directly, since all are public. into picks
 * the model, resolves the placeholder and error images, and builds an ordered list of
 * transformations: scale first, then shape, then blur. Calling into again runs the same settings
 * as a new load.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.xinhuasdk.transformations.BlurTransformation;
import com.dravator.xinhuasdk.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * One image request. The source is the first set of bitmap, source, url, imgUrl; the placeholder
 * and error image the first non-zero of their fields. scaleMode 1 crops to fill, 2 fits inside;
 * shapeMode 1 rounds the corners by roundRadius, 2 crops to a circle.
 */
public class SingleConfig {

    public static class ConfigBuilder {
        public final Context context;
        public String url;
        public String imgUrl;
        public Object source;
        public Bitmap bitmap;
        public int placeholder;
        public int placeholderResId;
        public int placeHolderResId;
        public int loadingImgResId;
        public int errorResId;
        public int errPic;
        public int errorPic;
        /**
         * An Integer rather than an int, so it can be null. into treats null as 0.
         */
        public Integer failureType;
        public int loadingType;
        public int scaleMode;
        public int shapeMode;
        public int roundRadius;
        public boolean blur;
        /**
         * Defaults to ALL, so shapeMode 1 rounds every corner unless this is changed.
         */
        public RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;

        public ConfigBuilder(Context context) {
            this.context = context;
        }

        public ConfigBuilder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Stores the string in source, not url, so it outranks both url and imgUrl when into picks
         * the model.
         */
        public ConfigBuilder asDrawable(String url) {
            this.source = url;
            return this;
        }

        public ConfigBuilder placeholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public ConfigBuilder setPlaceHolderId(Integer resId) {
            // A null Integer becomes 0, which into treats as having no placeholder.
            this.placeholder = resId == null ? 0 : resId;
            return this;
        }

        public ConfigBuilder errorHolder(int resId) {
            this.errorResId = resId;
            return this;
        }

        public ConfigBuilder blur() {
            this.blur = true;
            return this;
        }

        public ConfigBuilder setScaleType(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public void loadInto(ImageView view) {
            into(view);
        }

        public void into(ImageView view) {
            // Priority is bitmap, then source, then url, then imgUrl. With url and imgUrl both
            // set, url is loaded.
            Object model = bitmap != null ? bitmap : source != null ? source : url != null ? url : imgUrl;
            RequestOptions options = new RequestOptions();
            // Zero means unset. If placeholder is 0 and placeHolderResId is 7, the placeholder is
            // 7.
            int loading = firstSet(placeholder, placeholderResId, placeHolderResId, loadingImgResId);
            if (loading != 0) {
                options = options.placeholder(loading);
            }
            // failureType is mapped to 0 when null so it can be passed as an int.
            int error = firstSet(errorResId, errPic, errorPic, failureType == null ? 0 : failureType);
            if (error != 0) {
                options = options.error(error);
            }
            // Order matters: the transformations run in sequence, so the crop or fit sets the size
            // before corners, circle or blur act on it.
            List<Transformation<Bitmap>> transformations = new ArrayList<>();
            if (scaleMode == 1) {
                transformations.add(new CenterCrop());
            } else if (scaleMode == 2) {
                transformations.add(new FitCenter());
            }
            if (shapeMode == 1) {
                // A margin of 0, with the corners chosen by cornerType.
                transformations.add(new RoundedCornersTransformation(roundRadius, 0, cornerType));
            } else if (shapeMode == 2) {
                transformations.add(new CircleCrop());
            }
            if (blur) {
                // The blur strength is fixed; blur() only switches it on.
                transformations.add(new BlurTransformation(25));
            }
            // When nothing is added, the options keep Glide's default transform instead of
            // receiving an empty one.
            if (!transformations.isEmpty()) {
                options = options.transform(transformations.toArray(new Transformation[0]));
            }
            // Glide.with(context) ties the load to that context's lifecycle.
            Glide.with(context).load(model).apply(options).into(view);
        }

        /**
         * Returns the first non-zero argument, or 0 if all are zero. Resource id 0 is never a real
         * resource, so it serves as the unset value.
         */
        private static int firstSet(int... values) {
            for (int value : values) {
                if (value != 0) {
                    return value;
                }
            }
            return 0;
        }
    }
}
