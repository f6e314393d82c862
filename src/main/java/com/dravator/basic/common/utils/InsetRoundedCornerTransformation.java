/*
 * Glide transformation that center-crops a bitmap to a size set by the screen width. It then draws
 * the result on a slightly larger transparent canvas with a rounded mask and a white border, and
 * cuts quarter circles out of the two bottom corners. The corner drawing happens inside one saved
 * layer, so the Porter-Duff modes act only on this bitmap's pixels until the layer is merged back.
 */
package com.dravator.basic.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;
import java.util.Date;

/**
 * 内圆角类（左下角和右下角都为圆角）
 */
public class InsetRoundedCornerTransformation extends BitmapTransformation {

    public InsetRoundedCornerTransformation() {
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Time plus a random number gives each call a different key, so no earlier disk cache
        // entry is ever matched.
        final String data = new Date().getTime() + "" + Math.random();
        messageDigest.update(data.getBytes(Key.CHARSET));
    }

    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        //根据屏幕宽度确定Bitmap的宽高（宽高比 4:3）
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36);
        // Height is width divided by 0.75, i.e. four thirds of width: a 1080 px screen at density
        // 3 gives width 1080 - 108 = 972 and height 1296.
        int height = (int) (width / (3f / 4f));
        Bitmap newBitmap;
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            newBitmap = bitmap;
        } else {
            // Bitmap缩放
            float scale;
            float dx = 0, dy = 0;
            Matrix m = new Matrix();
            // Cross-multiplying compares aspect ratios without division. For a 2000x1000 source
            // and a 972x1296 target the source is wider, so scale = 1296/1000 = 1.296 and dx =
            // (972 - 2592) / 2 = -810, which trims the overflow equally from both sides.
            if (bitmap.getWidth() * height > width * bitmap.getHeight()) {
                scale = height / (float) bitmap.getHeight();
                dx = (width - bitmap.getWidth() * scale) * 0.5f;
            } else {
                scale = width / (float) bitmap.getWidth();
                dy = (height - bitmap.getHeight() * scale) * 0.5f;
            }

            m.setScale(scale, scale);
            // Offsets are rounded to whole pixels by adding 0.5 before the int cast.
            m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

            newBitmap = pool.get(width, height, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            newBitmap.setHasAlpha(bitmap.hasAlpha());
            Paint scalePaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
            Canvas scaleCanvas = new Canvas(newBitmap);
            scaleCanvas.drawBitmap(bitmap, m, scalePaint);
            scaleCanvas.setBitmap(null);
        }
        //创建 canvasBitmap 添加内圆角和白色内边距
        //canvasBitmap 的大小四周各增加一个 padding
        int padding = SizeUtils.dp2px(1);
        int cornerRadius = SizeUtils.dp2px(12);
        int canvasBitmapWidth = newBitmap.getWidth() + padding * 2;
        int canvasBitmapHeight = newBitmap.getHeight() + padding * 2;
        // Adds one padding on every side: a 972x1296 image with a 3 px padding gives a 978x1302
        // canvas.
        Bitmap canvasBitmap = Bitmap.createBitmap(canvasBitmapWidth, canvasBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        // Keeps the blend modes below confined to this layer's pixels until restoreToCount merges
        // the layer into canvasBitmap.
        int saveLayerIndex = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        final Paint puzzleLayoutPaint = new Paint();
        final Rect rect = new Rect(padding + 3, padding + 1, newBitmap.getWidth(), newBitmap.getHeight());
        final RectF rectF = new RectF(rect);

        puzzleLayoutPaint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        puzzleLayoutPaint.setColor(0xFF26C73D); // 用于绘画的颜色 任意颜色都可以

        // Only the alpha of this rounded rectangle matters; it becomes the mask that the next draw
        // is clipped to.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, puzzleLayoutPaint);

        puzzleLayoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps the image only where the mask is opaque. The source and destination rects
        // are equal, so pixels stay at the same positions without scaling.
        canvas.drawBitmap(newBitmap, rect, rect, puzzleLayoutPaint);
        //画板-完成内圆角（四周PADDING）

        //画板-2-填充内圆角（四周PADDING 外边距填充白色）
        Paint puzzleLayoutPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG); // 设置画笔为抗锯齿
        puzzleLayoutPaint2.setColor(Color.WHITE); // 设置画笔颜色为白色
        // DST_OVER puts the white rounded rectangle behind what is already drawn, which fills the
        // padding and the area outside the image's corners.
        puzzleLayoutPaint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER)); // 设置混合模式为仅绘制上层图像置于底层图形之下
        // 绘制自定义圆角边白边
        canvas.drawRoundRect(0, 0, canvasBitmapWidth, canvasBitmapHeight, cornerRadius + padding + 2, cornerRadius + padding + 2, puzzleLayoutPaint2);
        //画板-完成内圆角填充
        //画板-3-绘制底部圆角处的背景色
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 设置画笔为抗锯齿
        backgroundPaint.setColor(Color.WHITE); // 设置画笔颜色为白色
        // SRC_IN again: these circles turn only pixels that are already painted white, within
        // cornerRadius of each bottom corner.
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 左侧
        canvas.drawCircle(0, canvas.getHeight(), cornerRadius, backgroundPaint); // 在(0, viewHeight)位置绘制半径为CORNERRADIUS的圆
        // 右侧
        canvas.drawCircle(canvas.getWidth(), canvas.getHeight(), cornerRadius, backgroundPaint); // 在(viewWidth, viewHeight)位置绘制半径为CORNERRADIUS的圆
        //画板-完成底部圆角处的填充
        //画板-4-清除底部左右两端的圆角区域
        // 创建Paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR then erases a slightly smaller circle at each bottom corner, e.g. 36 - 3 + 1 = 34
        // px at density 3, which leaves a thin white arc around a transparent notch.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // 左下
        canvas.drawCircle(0, canvas.getHeight(), cornerRadius - padding + 1, paint);  // 左下角圆角
        // 右下
        canvas.drawCircle(canvas.getWidth(), canvas.getHeight(), cornerRadius - padding + 1, paint); // 右下角圆角
        // 重置Paint的Xfermode
        paint.setXfermode(null);
        //画板覆盖
        canvas.restoreToCount(saveLayerIndex);
        return canvasBitmap;
    }

    @Override
    public final String toString() {
        return "BlurTransformation( url=" + ")";
    }
}
