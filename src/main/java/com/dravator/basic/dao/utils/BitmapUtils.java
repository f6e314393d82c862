/*
 * Static bitmap helpers for the UI and the gallery: base64 text becomes a bitmap, a bitmap is
 * copied with rounded corners, and images are saved to the shared Pictures collection. Both save
 * paths run on the blankj io pool and end in insertImage. insertImage writes a MediaStore row,
 * then the compressed bytes, and removes the row again when writing fails. A toast on the main
 * thread reports the result.
 */
package com.dravator.basic.dao.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.blankj.utilcode.util.ThreadUtils;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.Utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Bitmap helpers: decode from base64, round the corners, save to the gallery.
 */
public class BitmapUtils {

    /** A "data:image/...;base64," prefix is allowed; text that isn't an image gives null. */
    public static Bitmap decodeBase64Bitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        // Only the text after the first comma is decoded, so "data:image/png;base64,AAAA" yields
        // "AAAA"; text without a comma is decoded whole.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Bad base64 makes Base64.decode throw, which is caught below; bytes that decode but
            // are no image make decodeByteArray return null.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A copy with corners rounded by a 24th of the shorter side. */
    public static Bitmap toRoundedBitmap(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Float division keeps the fraction: a 100x60 source gets a radius of 60 / 24 = 2.5 px.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 24f;
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // The rounded rectangle drawn first acts as a mask, and SRC_IN then keeps source pixels
        // only where it is opaque; swapping these steps would leave square corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 0, 0, paint);
        return output;
    }

    /** Saves to the gallery in the background; a null format means JPEG. */
    public static void saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format) {
        // A recycled bitmap can't be compressed, so it is refused here on the calling thread
        // before any work is queued.
        if (bitmap == null || bitmap.isRecycled()) {
            HToast.show("保存失败");
            return;
        }
        ThreadUtils.executeByIo(new SaveToGalleryTask(bitmap, format));
    }

    /** Downloads the image at url and saves it to the gallery. */
    public static void saveImageFromUrl(Context context, String url) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Any exception from opening or reading the URL reaches onFail; a stream that is
                // no image gives a null bitmap and so a false result.
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    return bitmap != null && insertImage(context, bitmap, null);
                }
            }

            @Override
            public void onSuccess(Boolean saved) {
                HToast.show(saved ? "保存成功" : "保存失败");
            }

            @Override
            public void onFail(Throwable t) {
                HToast.show("保存失败");
            }
        });
    }

    static boolean insertImage(Context context, Bitmap bitmap, Bitmap.CompressFormat format) {
        Bitmap.CompressFormat f = format == null ? Bitmap.CompressFormat.JPEG : format;
        ContentValues values = new ContentValues();
        // Matching the name prefix covers every WEBP constant of the enum, so each of them gets
        // the .webp name and the image/webp type.
        boolean webp = f.name().startsWith("WEBP");
        // The display name is the current epoch millis plus an extension matching the format, e.g.
        // 1234567890123.png.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + (f == Bitmap.CompressFormat.PNG ? ".png" : webp ? ".webp" : ".jpg"));
        values.put(MediaStore.Images.Media.MIME_TYPE, f == Bitmap.CompressFormat.PNG ? "image/png" : webp ? "image/webp" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        boolean ok;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality is 100; a null stream from the resolver counts as a failure, like a false
            // from compress.
            ok = out != null && bitmap.compress(f, 100, out);
        } catch (java.io.IOException e) {
            ok = false;
        }
        if (!ok) {
            // The row inserted above is removed so that a failed write leaves no empty entry in
            // the gallery.
            context.getContentResolver().delete(uri, null, null);
        }
        return ok;
    }

    /**
     * Writes a bitmap to the gallery off the main thread, then tells the user how it went.
     */
    static class SaveToGalleryTask extends ThreadUtils.SimpleTask<Boolean> {
        public final Bitmap bitmap;
        public final Bitmap.CompressFormat format;

        SaveToGalleryTask(Bitmap bitmap, Bitmap.CompressFormat format) {
            this.bitmap = bitmap;
            this.format = format;
        }

        @Override
        public Boolean doInBackground() {
            // The task takes its context from Utils.getContext() rather than from saveBitmap's
            // caller.
            return BitmapUtils.insertImage(Utils.getContext(), bitmap, format);
        }

        @Override
        public void onSuccess(Boolean saved) {
            HToast.show(saved ? "保存成功" : "保存失败");
        }
    }
}
