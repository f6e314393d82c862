/*
 * Sizes image views and video players from the screen width and from aspect ratios written as
 * "width:height" strings, and loads images through Glide or APNG decoding. Most sizing methods
 * read the view's current layout params and return early when they are null. They then set a width
 * and height, or, for ConstraintLayout params, a dimensionRatio that lets the layout work out the
 * other side. Finally they write the params back with setLayoutParams so the view lays itself out
 * again. loadImage is the only asynchronous path: Glide hands the decoded image to a custom
 * target, which sizes the view and then calls the caller's Runnable. Every method is static and
 * they share no state; the singleton instance holds none.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.linecorp.apng.ApngDrawable;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.ConfigUtils;

public class ImageDisplayUtil {

    /**
     * Filled lazily by getInstance; it is volatile so a thread that sees it non-null also sees a
     * fully built object.
     */
    public volatile static ImageDisplayUtil instance;
    public ImageDisplayUtil() {
    }

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * building one.
     */
    public static ImageDisplayUtil getInstance() {
        if (instance == null) {
            synchronized (ImageDisplayUtil.class) {
                if (instance == null) {
                    instance = new ImageDisplayUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 为视频播放器设置大小尺寸, 宽为屏宽的3/5, 高为屏宽的4/5
     */
    public static void sizeVideoPlayer(Context context, StandardGSYVideoPlayer sview) {

        ViewGroup.LayoutParams layoutParams = sview.getLayoutParams();
        if (layoutParams == null){
            return;
        }
        int margin = 0;
        int vDW = 3;
        int vDH = 4;
        // Multiplying before dividing keeps precision: if the screen width less the margin is
        // 1080, the width is 3 * 1080 / 5 = 648 and the height is 4 * 1080 / 5 = 864, so the
        // player is taller than it is wide.
        int vW = vDW * (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(margin)) / 5;
        int vH = vDH * (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(margin)) / 5;

        layoutParams.width = vW;
        layoutParams.height = vH;

        sview.setLayoutParams(layoutParams);
    }

    /**
     * 为视频播放器设置大小尺寸, 固定比例
     */
    public static void sizeVideoPlayerByRatio(Context context, StandardGSYVideoPlayer sview) {

        // The ratio is fixed; split yields "16" and "9", read as the width part and the height
        // part.
        String[] ratios = "16:9".split(":");
        ViewGroup.LayoutParams layoutParams = sview.getLayoutParams();
        if (layoutParams == null){
            return;
        }
        int vW = DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(0);
        // The height is the width scaled by 9/16 with the multiplication done first, e.g. a width
        // of 1080 gives 9720 / 16 = 607 after integer truncation.
        int vH = Integer.parseInt(ratios[1]) * vW / Integer.parseInt(ratios[0]);
        layoutParams.width = vW;
        layoutParams.height = vH;

        sview.setLayoutParams(layoutParams);
    }

    /**
     * Maps a ratio string to its matching placeholder drawable; TextUtils.equals accepts null, so
     * a null or unlisted ratio such as "3:1" falls through to the 1:1 image.
     */
    public static int getDefaultImageResource(String ratio) {
        if (TextUtils.equals(ratio, "2:1")) {
            return R.drawable.vc_default_image_2_1;
        } else if (TextUtils.equals(ratio, "3:2")) {
            return R.drawable.vc_default_image_3_2;
        } else if (TextUtils.equals(ratio, "4:1")) {
            return R.drawable.vc_default_image_4_1;
        } else if (TextUtils.equals(ratio, "4:3")) {
            return R.drawable.vc_default_image_4_3;
        } else if (TextUtils.equals(ratio, "9:16")) {
            return R.drawable.vc_default_image_9_16;
        } else if (TextUtils.equals(ratio, "16:9")) {
            return R.drawable.vc_default_image_16_9;
        } else {
            return R.drawable.vc_default_image_1_1;
        }
    }

    /**
     * 加载图片, 宽度铺满屏幕, 高度按图片比例计算
     */
    public static void loadImage(final Context context, final ImageView imageView, String url, final Runnable runnable) {

        // With no URL nothing is loaded, but the callback still runs, as it does after every load
        // success or failure below.
        if (TextUtils.isEmpty(url)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        // A GIF is recognised only by an all-lowercase or all-uppercase ".gif" ending; any other
        // URL, including a mixed-case one, takes the bitmap path.
        if (url.endsWith(".gif") || url.endsWith(".GIF")) {

            // This first request only decodes the GIF to learn its intrinsic size; the view itself
            // is filled by a second request once that size is known.
            RequestBuilder<GifDrawable> requestBuilder = Glide.with(context)
                    .asGif()
                    .load(url);
            requestBuilder.into(new CustomTarget<GifDrawable>() {
                @Override
                public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {

                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.width = DisplayUtil.getScreenWidth(context);
                    // The height follows the image's own ratio at full screen width: a 400 by 100
                    // GIF on a 1080-pixel screen gives 1080 * 0.25 = 270.
                    float radio = resource.getIntrinsicHeight() * 1f / resource.getIntrinsicWidth();
                    lp.height = (int) (lp.width * radio);
                    imageView.setLayoutParams(lp);

                    // The callback runs after the view has been resized but before the animated
                    // GIF is set into it.
                    if (runnable != null) {
                        runnable.run();
                    }

                    // A second request puts the animated GIF into the view itself, with the 4:1
                    // default image passed through placeholder.
                    Glide.with(context)
                            .asGif()
                            .placeholder(R.drawable.vc_default_image_4_1)
                            .load(url)
                            .into(imageView);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // On failure the view is emptied and the callback still runs.
                    imageView.setImageDrawable(null);
                    if (runnable != null) {
                        runnable.run();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {

            // Any other URL is decoded as a bitmap, which is both measured and shown from this
            // single request.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                    .asBitmap()
                    .load(url);
            requestBuilder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.width = DisplayUtil.getScreenWidth(context);
                    // Same full-width height rule as the GIF branch, taken from the bitmap's pixel
                    // size.
                    float radio = resource.getHeight() * 1f / resource.getWidth();
                    lp.height = (int) (lp.width * radio);
                    imageView.setImageBitmap(resource);

                    if (runnable != null) {
                        runnable.run();
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    imageView.setImageDrawable(null);
                    if (runnable != null) {
                        runnable.run();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // When Glide clears the target, the view shows the placeholder Glide passes in
                    // place of the bitmap being released.
                    imageView.setImageDrawable(placeholder);
                }
            });
        }
    }

    /**
     * For ConstraintLayout children only dimensionRatio is set and the constraints decide the
     * size; otherwise the view gets half the screen width less 18dp, and its height applies the
     * ratio to that width less 2dp.
     */
    public static void setImageAspectRatio(Context context, ImageView imageView, String ratio) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null){
            return;
        }
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            params.dimensionRatio = ratio;
        } else {
            // The ratio must be two integers around a colon; otherwise parseInt or the array index
            // throws.
            String[] ratios = ratio.split(":");
            int width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(18)) / 2;
            layoutParams.width = width;
            // Example: if the screen width less 18dp is 1032 pixels and 2dp is 6 pixels, the width
            // is 516 and a "4:3" ratio gives 3 * 510 / 4 = 382.
            layoutParams.height = Integer.parseInt(ratios[1]) * (width - DisplayUtil.dp2px(2)) / Integer.parseInt(ratios[0]);
        }
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Sizes the view exactly as setImageAspectRatio does: a ConstraintLayout ratio, or half the
     * screen width less 18dp with the ratio applied to that width less 2dp.
     */
    public static void setImageAspectRatioHalfWidth(Context context, ImageView imageView, String ratio) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null){
            return;
        }
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            params.dimensionRatio = ratio;
        } else {
            String[] ratios = ratio.split(":");
            int width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(18)) / 2;
            layoutParams.width = width;
            layoutParams.height = Integer.parseInt(ratios[1]) * (width - DisplayUtil.dp2px(2)) / Integer.parseInt(ratios[0]);
        }

        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Splits the screen width less margin dp into divided equal columns and sizes the view to one
     * column; a divided of 0 throws ArithmeticException.
     */
    public static void setImageSizeByRatioDivided(Context context, ImageView imageView, int divided, String ratio, int margin) {
        // An empty ratio, or one without a colon, leaves the view untouched.
        if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
            return;
        }
        String[] ratios = ratio.split(":");
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(margin)) / divided;
        // Example: 1080 pixels left after the margin, divided 3 and "1:1" give a 360 by 360 view.
        layoutParams.height = Integer.parseInt(ratios[1]) * layoutParams.width / Integer.parseInt(ratios[0]);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * The width is the screen width less margin dp; type 2 makes the height half of it, 7 a
     * quarter and 10 a 16:9 height, so 1000 wide gives 562. Any other type changes only the width.
     */
    public static void setImageSizeByType(Context context, ImageView imageView, int type, int margin) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null){
            return;
        }

        int width = DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(margin);
        layoutParams.width = width;
        if (type == 2) {
            layoutParams.height = width / 2;
        } else if (type == 7) {
            layoutParams.height = width / 4;
        } else if (type == 10) {
            layoutParams.height = width * 9 / 16;
        }
        imageView.setLayoutParams(layoutParams);
    }

    public static void setImageHeightByType(Context context, View imageView, int type) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        if (layoutParams == null){
            return;
        }

        // A height of 0 under a ConstraintLayout parent means match-constraint, so the
        // dimensionRatio set here decides the height; a type other than 2, 7, 10 or 15 keeps
        // whatever ratio the params already had.
        if(layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            params.height = 0;
            if (type == 2) {
                params.dimensionRatio = "2:1";
            } else if (type == 7) {
                params.dimensionRatio = "4:1";
            } else if (type == 10) {
                params.dimensionRatio = "16:9";
            } else if (type == 15) {
                params.dimensionRatio = "3:1";
            }
            imageView.setLayoutParams(params);
        } else {
            try {
                // Without ConstraintLayout the width is the screen less the list item margin on
                // both sides, plus the card margin on both sides when the theme's list style is 2;
                // heights then follow the same ratios by integer division.
                int margin = context.getResources().getDimensionPixelSize(R.dimen.list_item_margin) * 2;
                if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                    margin = margin + context.getResources().getDimensionPixelSize(R.dimen.list_item_card_margin) * 2;
                }
                int width = DisplayUtil.getScreenWidth(context) - margin;
                layoutParams.width = width;
                if (type == 2) {
                    layoutParams.height = width / 2;
                } else if (type == 7) {
                    layoutParams.height = width / 4;
                } else if (type == 10) {
                    layoutParams.height = width * 9 / 16;
                } else if (type == 15) {
                    layoutParams.height = width / 3;
                }
                imageView.setLayoutParams(layoutParams);
            } catch (Exception e) {
                // Any failure reading resources or the theme is printed, and setLayoutParams is
                // then not called.
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches the view's height to the drawable's aspect ratio at the view's current width; null
     * inputs, a drawable with no intrinsic size (reported as -1) and missing layout params all
     * return with nothing changed.
     */
    public static void fitHeightToDrawable(ImageView imageView, Drawable drawable) {
        if (imageView == null || drawable == null) return;

        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        if (lp == null) return;

        int sw = imageView.getWidth();
        // Before the first layout pass the view's width is 0, so the full display width is used
        // instead.
        if (sw <= 0) sw = imageView.getResources().getDisplayMetrics().widthPixels;

        // Multiplying first keeps precision: an 800 by 600 drawable in a 1080-pixel-wide view
        // gives 600 * 1080 / 800 = 810.
        int targetH = dh * sw / dw;
        // Params are written back only when the height differs, so a repeat call with the same
        // drawable does not request another layout.
        if (lp.height != targetH) {
            lp.height = targetH;
            imageView.setLayoutParams(lp);
        }
    }

    /**
     * Gives three views the same size; only the first view's params type is checked and the other
     * two are cast to the same kind, so all three must share one parent layout type.
     */
    public static void setThreeImageRatio(Context context, ImageView first, ImageView second, ImageView third, String ratio) {
        ViewGroup.LayoutParams layoutParams = first.getLayoutParams();
        if (layoutParams == null){
            return;
        }
        // ConstraintLayout parents receive the ratio string and size each view from its
        // constraints.
        if(layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) first.getLayoutParams();
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) second.getLayoutParams();
            ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) third.getLayoutParams();
            params1.dimensionRatio = ratio;
            params2.dimensionRatio = ratio;
            params3.dimensionRatio = ratio;
            first.setLayoutParams(params1);
            second.setLayoutParams(params2);
            third.setLayoutParams(params3);
        } else {

            String[] ratios = ratio.split(":");
            // Outside ConstraintLayout the params are cast to LinearLayout.LayoutParams, so any
            // other parent type throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) first.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) second.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) third.getLayoutParams();
            // Each view is a third of the screen width less 18dp, and its height applies the ratio
            // to that width less 2dp, the same rule setImageAspectRatio uses for halves.
            int width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(18)) / 3;
            params.width = width;
            int height = width - DisplayUtil.dp2px(2);
            params.height = height * Integer.parseInt(ratios[1]) / Integer.parseInt(ratios[0]);

            params2.width = params.width;
            params2.height = params.height;
            params3.width = params.width;
            params3.height = params.height;

            first.setLayoutParams(params);
            second.setLayoutParams(params2);
            third.setLayoutParams(params3);
        }
    }

    /**
     * 按照尺寸大小设置图片高度
     */
    public static void setImageHeightByRatio(ImageView imageView, String ratio) {
        // A null or empty ratio leaves the view unchanged; otherwise the ratio must be two
        // integers around a colon.
        if (!TextUtils.isEmpty(ratio)) {
            String[] ratios = ratio.split(":");

            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                // The height comes from the configured list image height via SizeUtils.dp2px,
                // and the width follows the ratio. Example: height 200 with "3:2" gives a width of
                // 300.
                int height = SizeUtils.dp2px(ConfigUtils.getListImageHeight());
                layoutParams.height = height;
                layoutParams.width = height * Integer.parseInt(ratios[0]) / Integer.parseInt(ratios[1]);
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    public static void setApngImage(Context context, ImageView imageView, int resource) {
        try {
            // Decodes the resource as an animated PNG, passes -1 to setLoopCount, then starts it.
            ApngDrawable drawable = ApngDrawable.Companion.decode(context.getResources(), resource);
            drawable.setLoopCount(-1);
            drawable.start();
            imageView.setImageDrawable(drawable);
        } catch (Exception e) {
            // Fallback to static image if APNG loading fails
            imageView.setImageResource(resource);
        }
    }

    /**
     * 为视频播放器设置大小尺寸, 16:9
     */
    public static void sizeVideoPlayer16By9(Context context, StandardGSYVideoPlayer sview) {

        ViewGroup.LayoutParams layoutParams = sview.getLayoutParams();
        if (layoutParams == null){
            return;
        }
        // The height divides before it multiplies, so the remainder of width / 16 is dropped: a
        // width of 1020 gives 63 * 9 = 567.
        int vW = DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(20);
        int vH = vW / 16 * 9;

        layoutParams.width = vW;
        layoutParams.height = vH;

        sview.setLayoutParams(layoutParams);
    }
}
