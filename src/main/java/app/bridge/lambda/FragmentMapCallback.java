/*
 * Adapts a Map result to one of two WebFileChooser camera handlers and passes along the stored
 * ValueCallback and fragment: kind 0 picks captureVideo and any other kind picks captureImage.
 */
package app.bridge.lambda;

import com.tencent.smtt.sdk.ValueCallback;
import com.dravator.client.WebFileChooser;
import com.dravator.client.ui.fragment.AbsBaseFragmentKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class FragmentMapCallback implements Function1 {

    public final AbsBaseFragmentKt fragment;

    public FragmentMapCallback(ValueCallback callback, AbsBaseFragmentKt fragment, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.fragment = fragment;
    }

    public final int kind;

    public final ValueCallback callback;

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 means video here, while UriResultCallback uses kind 0 for images, so the same
        // number does not select the same media type in both classes.
        switch (this.kind) {
            case 0:
                AbsBaseFragmentKt absBaseFragmentKt = this.fragment;
                Map fileFromCamera = (Map) obj;
                return WebFileChooser.captureVideo(this.callback, absBaseFragmentKt, fileFromCamera);
            default:
                AbsBaseFragmentKt absBaseFragmentKt2 = this.fragment;
                Map fileFromCamera2 = (Map) obj;
                return WebFileChooser.captureImage(this.callback, absBaseFragmentKt2, fileFromCamera2);
        }
    }
}
