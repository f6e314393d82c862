/*
 * Packs two unrelated Function1 bodies into one class, and the constructor used decides which one
 * runs. The first body forwards a Map result to WebFileChooser.launchFileChooser, along with a
 * stored callback, string array, flag and fragment. The second is a content-draw body that draws a
 * stored ImageBitmap with a color filter, optionally mirrored. Four generic fields hold each
 * variant's values, and invoke casts them back according to kind, so what each field holds depends
 * on the constructor.
 */
package app.bridge.lambda;

import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.tencent.smtt.sdk.ValueCallback;
import com.dravator.client.WebFileChooser;
import com.dravator.client.ui.fragment.AbsBaseFragmentKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawBitmapAction implements Function1 {

    /**
     * Holds the fragment for kind 0 and the BlendModeColorFilter for kind 1.
     */
    public final Object target;

    public DrawBitmapAction(AbsBaseFragmentKt absBaseFragmentKt, ValueCallback valueCallback, String[] strArr, boolean z) {
        this.kind = 0;
        this.callback = valueCallback;
        this.data = strArr;
        this.mirrored = z;
        this.target = absBaseFragmentKt;
    }

    public final int kind;

    public final boolean mirrored;

    /**
     * Holds the String array for kind 0 and the ImageBitmap for kind 1.
     */
    public final Object data;

    /**
     * Holds the ValueCallback for kind 0 and, for kind 1, a Function0 whose result is cast to
     * Boolean on every draw.
     */
    public final Object callback;

    public DrawBitmapAction(Function0 function0, boolean z, ImageBitmap imageBitmap, BlendModeColorFilter blendModeColorFilter) {
        this.kind = 1;
        this.callback = function0;
        this.mirrored = z;
        this.data = imageBitmap;
        this.target = blendModeColorFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the drawing path, so only the two values the constructors
        // set, 0 and 1, are expected here.
        switch (this.kind) {
            case 0:
                AbsBaseFragmentKt absBaseFragmentKt = (AbsBaseFragmentKt) this.target;
                Map result = (Map) obj;
                ValueCallback valueCallback = (ValueCallback) this.callback;
                String[] strArr = (String[]) this.data;
                boolean z = this.mirrored;
                return WebFileChooser.launchFileChooser(valueCallback, strArr, z, absBaseFragmentKt, result);
            default:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                contentDrawScope.UVVUU();
                // The gate is re-evaluated on every draw; when it returns false nothing is drawn
                // beyond the call just above, and a non-Boolean result fails the cast.
                if (((Boolean) ((Function0) this.callback).invoke()).booleanValue()) {
                    ImageBitmap canvasImageBitmap = (ImageBitmap) this.data;
                    BlendModeColorFilter colorFilter = (BlendModeColorFilter) this.target;
                    if (this.mirrored) {
                        long pivot = contentDrawScope.VUUVUUVVVUUUUV();
                        CanvasDrawScope$drawContext$1 drawContext = contentDrawScope.VUVVVUVVV();
                        // This value must be read before the scale call, because the finally step
                        // uses it after the draw.
                        long savedSize = drawContext.UVUUUVU();
                        drawContext.UVVVUUV().VUUVVVVVVVUU();
                        try {
                            // Flip horizontally around the pivot before drawing
                            drawContext.UVVVUUV.VUUVV(-1.0f, 1.0f, pivot);
                            DrawScope.VVVVUVV(contentDrawScope, canvasImageBitmap, 0L, 0.0f, colorFilter, 0, 46);
                        } finally {
                            // Runs in finally with the value read before the transform, so it is
                            // reached even when drawing throws.
                            androidx.compose.animation.StringHelpers.UUUUU(drawContext, savedSize);
                        }
                    } else {
                        // Same draw call as the mirrored branch; only the transform around it
                        // differs.
                        DrawScope.VVVVUVV(contentDrawScope, canvasImageBitmap, 0L, 0.0f, colorFilter, 0, 46);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
