/*
 * Hands an ActivityResult, together with the Uri fixed at construction, to WebFileChooser's image
 * or video capture handler and returns whatever that handler returns.
 */
package app.bridge.lambda;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.tencent.smtt.sdk.ValueCallback;
import com.dravator.client.WebFileChooser;

import kotlin.jvm.functions.Function1;

public final class UriResultCallback implements Function1 {

    public final Uri uri;

    public UriResultCallback(ValueCallback valueCallback, Uri uri, int kind) {
        this.kind = kind;
        this.callback = valueCallback;
        this.uri = uri;
    }

    public final int kind;

    public final ValueCallback callback;

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 routes to the image handler, and every other value, including negatives, routes
        // to the video handler.
        switch (this.kind) {
            case 0:
                Uri uri = this.uri;
                ActivityResult result = (ActivityResult) obj;
                return WebFileChooser.onImageCaptureResult(this.callback, uri, result);
            default:
                Uri uri2 = this.uri;
                ActivityResult result2 = (ActivityResult) obj;
                return WebFileChooser.onVideoCaptureResult(this.callback, uri2, result2);
        }
    }
}
