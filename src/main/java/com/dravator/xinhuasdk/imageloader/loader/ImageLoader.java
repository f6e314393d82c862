package com.dravator.xinhuasdk.imageloader.loader;

import android.content.Context;

import com.dravator.xinhuasdk.imageloader.config.SingleConfig;

/**
 * Entry of the image loader: one request per with().
 */
public class ImageLoader {

    public static SingleConfig.ConfigBuilder with(Context context) {
        return new SingleConfig.ConfigBuilder(context);
    }
}
