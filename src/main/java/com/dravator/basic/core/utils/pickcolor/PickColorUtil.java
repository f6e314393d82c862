/*
 * Loads an image with Glide as a bitmap, cuts a thin strip from its top-left and top-right
 * corners, estimates each strip's dominant color, caches both colors under keys built from the
 * URL, and reports them to an OnPickListener on the main thread. Cropping and color work run on an
 * io thread. The dominant color comes from a single pass that assigns every pixel to the nearest
 * of ten random centroids and averages the largest group.
 */
package com.dravator.basic.core.utils.pickcolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.dravator.basic.core.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PickColorUtil {

    public static void pickColorsFromUrl(Context context, String url, OnPickListener pickListener) {
        // A null context returns without calling the listener at all.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // An empty URL loads nothing and caches nothing; the listener gets white for both
            // sides plus the same URL.
            if (pickListener != null)
                pickListener.onColorsPicked(context.getColor(R.color.white), context.getColor(R.color.white), url);
            return;
        }
        // 下载图片并将其转换为Bitmap
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap().load(url);
        bitmapRequestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // 在回调中处理Bitmap
                Observable.just(bitmap)
                        .subscribeOn(Schedulers.io())
                        .flatMap((Function<Bitmap, ObservableSource<List<Integer>>>) loadedBitmap -> {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Strip width is 16dp in pixels and height a quarter of that; for
                            // example, at a density of 3 the width is 48 px, so the strips are
                            // 48x12 taken from x=0 and x=width-48, both at y=0.
                            int diff = SizeUtils.dp2px(16f);
                            Bitmap leftBitmap = Bitmap.createBitmap(bitmap, 0, 0, diff, diff / 4);
                            // The bitmap must be at least diff wide and diff/4 tall; otherwise
                            // createBitmap throws, the chain goes to onError and the listener is
                            // never called.
                            Bitmap rightBitmap = Bitmap.createBitmap(bitmap, width - diff, 0, diff, diff / 4);
                            List<Integer> colors = new ArrayList<>();
                            int leftColor = getDominantColor(leftBitmap);
                            int rightColor = getDominantColor(rightBitmap);
                            colors.add(leftColor);
                            colors.add(rightColor);
                            // Caching happens here on the io thread before delivery, so the colors
                            // are stored even when no listener is given.
                            saveColors(leftColor, rightColor, url);
                            return Observable.just(colors);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Integer>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(List<Integer> colorIntegers) {
                                // The flatMap always emits two entries, so this check passes for
                                // every successful emission.
                                if (colorIntegers != null && colorIntegers.size() == 2) {
                                    int leftColor = colorIntegers.get(0);
                                    int rightColor = colorIntegers.get(1);
                                    // A null listener means the colors are computed and saved but
                                    // not reported.
                                    if (pickListener != null)
                                        pickListener.onColorsPicked(leftColor, rightColor, url);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors, such as a crop outside the bitmap, are only printed.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }


    public static void saveColors(int leftColor, int rightColor, String url) {
        // For a URL "a.png" the keys are "keyLeft_a.png" and "keyRight_a.png"; picking the same
        // URL again overwrites both values.
        final String keyLeft = "keyLeft_" + url;
        final String keyRight = "keyRight_" + url;
        RecentIntDataStorage.Companion.getInstance(Utils.getApp()).saveValue(leftColor, keyLeft);
        RecentIntDataStorage.Companion.getInstance(Utils.getApp()).saveValue(rightColor, keyRight);
    }

    public interface OnPickListener {
        /**
         * A default method, so implementers may leave it empty and still compile.
         */
        default void onColorsPicked(int leftColor, int rightColor, String url) {
        }
    }

    public static int getDominantColor(Bitmap bitmap) {
        if (bitmap == null) {
            // -1 is 0xFFFFFFFF, which is opaque white, so callers cannot tell a null bitmap from a
            // white result.
            return -1;
        }
        // Step 1: Get the image dimensions
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Create a list to store the pixel values
        ArrayList<Integer> pixels = new ArrayList<>();

        // Step 2: Read the pixels and add them to the list
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels.add(mutableBitmap.getPixel(x, y));
            }
        }
        mutableBitmap.recycle();
        // Step 3: Group the pixels around random centroids
        ArrayList<DominantColorExtractor.Cluster> clusters = new ArrayList<>();

        // Initialize the clusters with random centroids
        for (int i = 0; i < 10; i++) {
            // Centroids are random on every call, so the same strip can yield different colors
            // between calls; the centroids are never recomputed after assignment.
            int r = (int) (Math.random() * 256);
            int g = (int) (Math.random() * 256);
            int b = (int) (Math.random() * 256);
            clusters.add(new DominantColorExtractor.Cluster(Color.rgb(r, g, b)));
        }

        // Assign each pixel to the nearest cluster
        for (Integer pixel : pixels) {
            DominantColorExtractor.Cluster nearestCluster = null;
            double nearestDistance = Double.MAX_VALUE;

            for (DominantColorExtractor.Cluster cluster : clusters) {
                double distance = getDistance(pixel, cluster.color);
                // The strict comparison sends ties to the earlier cluster; with ten clusters and
                // finite distances, a nearest cluster is always found.
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearestCluster = cluster;
                }
            }

            if (nearestCluster != null) {
                nearestCluster.members.add(pixel);
            }
        }

        // The dominant color is the average color of the largest cluster
        int maxMembers = 0;
        // A bitmap with no pixels leaves every cluster empty, so -1 (white) is returned.
        int dominantColor = -1;

        for (DominantColorExtractor.Cluster cluster : clusters) {
            // Strict greater-than keeps the first cluster in list order when two share the largest
            // size.
            if (cluster.members.size() > maxMembers) {
                maxMembers = cluster.members.size();
                dominantColor = calculateAverageColor(cluster.members);
            }
        }

        return dominantColor;
    }

    private static double getDistance(int color1, int color2) {
        int red1 = Color.red(color1);
        int green1 = Color.green(color1);
        int blue1 = Color.blue(color1);

        int red2 = Color.red(color2);
        int green2 = Color.green(color2);
        int blue2 = Color.blue(color2);

        // Euclidean RGB distance that ignores alpha; for example, pure red against black gives
        // 255, and the largest possible value is about 441.7.
        return Math.sqrt(Math.pow(red1 - red2, 2) + Math.pow(green1 - green2, 2) + Math.pow(blue1 - blue2, 2));
    }

    private static int calculateAverageColor(ArrayList<Integer> colors) {
        // Not reached from getDominantColor, which only averages clusters that have members.
        if (colors.isEmpty()) {
            return -1;
        }

        // Int sums stay in range for up to about 8.4 million pixels, since each channel adds at
        // most 255.
        int totalRed = 0;
        int totalGreen = 0;
        int totalBlue = 0;

        for (Integer color : colors) {
            totalRed += Color.red(color);
            totalGreen += Color.green(color);
            totalBlue += Color.blue(color);
        }

        // Integer division truncates, so red values 10 and 11 average to 10; alpha is dropped and
        // the result is opaque.
        int averageRed = totalRed / colors.size();
        int averageGreen = totalGreen / colors.size();
        int averageBlue = totalBlue / colors.size();

        return Color.rgb(averageRed, averageGreen, averageBlue);
    }

}
