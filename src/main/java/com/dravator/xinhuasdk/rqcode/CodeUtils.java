/*
 * Helpers that look for QR-code text in images from a WebView. analyzeImageSource loads the image
 * from a base64 data URL or over HTTP on an io thread, decodes it with the static helper and
 * delivers the result on the main thread through AnalyzeImageConsumer. When that yields no text,
 * analyzeViewRegion renders the view, crops a band around the touch and decodes that through
 * AnalyzeResultConsumer. The two hit-test methods check whether a long-pressed WebView element is
 * an image.
 */
package com.dravator.xinhuasdk.rqcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.utils.LoginResultConsumer;
import com.dravator.basic.dao.presenter.user.ActionTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CodeUtils {
    /**
     * Must be set before any analysis, since both paths call its analyseBitmap on an io-scheduler
     * thread.
     */
    public static LoginResultConsumer helper;


    /**
     * 判断是否 WebView 长按图片
     */
    public static boolean isImageHitTbs(WebView webView) {
        if (webView == null) {
            return false;
        }
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return false;
        }
        // True only for hit-test types 5, 6 or 8; a null view or a null hit result gives false.
        return result.getType() == 5 || result.getType() == 6 || result.getType() == 8;
    }

    /**
     * 判断是否 WebView 长按图片
     */
    public static boolean isImageHitWebView(android.webkit.WebView webView) {
        if (webView == null) {
            return false;
        }
        android.webkit.WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return false;
        }
        return result.getType() == android.webkit.WebView.HitTestResult.IMAGE_TYPE || result.getType() == android.webkit.WebView.HitTestResult.IMAGE_ANCHOR_TYPE || result.getType() == android.webkit.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
    }

    /**
     * 分析图片点击区域
     */
    public static void analyzeViewRegion(View targetView, final float touchY, final AnalyzeCallback callback) {
        if (targetView == null) {
            if (callback != null) {
                callback.onNoResult();
            }
            return;
        }

        // The view is drawn over white into an ARGB_8888 bitmap of its current size, so it must
        // already be laid out with a non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        targetView.draw(canvas);

        // 只取触点附近的区域去识别二维码
        // 计算出Y轴偏移量，超过范围则取内容底部的区域
        int yOffSet = (int) touchY - 200;
        int bitmapHeight = bitmap.getHeight();
        if (yOffSet < 0) {
            yOffSet = 0;
        }
        int jiangeHeight = 0;
        // Example: a touch at 150 on a 1000-pixel bitmap gives offset 0 and a 400-pixel band. A
        // touch at 900 gives offset 700, and because 700 + 400 = 1100 exceeds 1000, the band is
        // 300 pixels.
        if (yOffSet + 400 > bitmapHeight) {
            jiangeHeight = bitmapHeight - yOffSet;
        } else {
            jiangeHeight = 400;
        }
        final Bitmap dstBmp = Bitmap.createBitmap(bitmap, 0, yOffSet, bitmap.getWidth(), jiangeHeight);

        // 回收原始的
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        if (dstBmp == null) {
            if (callback != null) {
                callback.onNoResult();
            }
            return;
        }
        Observable.just(dstBmp).map(bmp -> helper.analyseBitmap(dstBmp)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new ActionTask(2, dstBmp))
                .subscribe(new AnalyzeResultConsumer(callback, 0), new AnalyzeResultConsumer(callback, 1));
    }

    public static void analyzeImageSource(String url, View targetView, final float touchX, final float touchY, final AnalyzeCallback callback) {
        // An empty URL returns without calling the callback at all.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("data:image")) {
            Observable.just(url).map(data -> {
                // the image is the base64 payload after the first comma
                byte[] bytes = Base64.decode(data.split(",")[1], Base64.DEFAULT);
                return analyseOrEmpty(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnalyzeImageConsumer(callback, targetView, touchX, touchY, 0),
                            new AnalyzeImageConsumer(callback, targetView, touchX, touchY, 1));
        } else {
            Observable.just(url).map(imageUrl -> {
                HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                try {
                    // The connection uses a five-second connect timeout, and any response other
                    // than 200 yields an empty string instead of an error.
                    connection.setConnectTimeout(5000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return "";
                    }
                    // The stream is closed by try-with-resources, and the connection is
                    // disconnected in finally on every path.
                    try (InputStream in = connection.getInputStream()) {
                        return analyseOrEmpty(BitmapFactory.decodeStream(in));
                    }
                } finally {
                    connection.disconnect();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnalyzeImageConsumer(callback, targetView, touchX, touchY, 2),
                            new AnalyzeImageConsumer(callback, targetView, touchX, touchY, 3));
        }
    }

    /** The code text in bitmap, or "" when there is no bitmap. */
    private static String analyseOrEmpty(Bitmap bitmap) {
        return bitmap == null ? "" : helper.analyseBitmap(bitmap);
    }

    public interface AnalyzeCallback {

        void onResult(String result);

        void onNoResult();
    }

    public interface ScanBitmapCallback {

        String analyseBitmap(Bitmap bitmap);
    }
}
