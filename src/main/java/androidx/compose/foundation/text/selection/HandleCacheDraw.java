/*
 * Builds the cached drawing for a selection handle. From the cache scope's size it derives half
 * the width, obtains a handle bitmap for that half width and turns color into a blend-mode color
 * filter. It then registers a draw block that receives the callback, the isStart flag, the bitmap
 * and the filter.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HandleCacheDraw implements Function1 {
    public final long color;
    public final Function0 callback;
    public final boolean isStart;

    public HandleCacheDraw(long color, Function0 callback, boolean isStart) {
        this.color = color;
        this.callback = callback;
        this.isStart = isStart;
    }

    @Override
    public Object invoke(Object p1) {
        CacheDrawScope scope = (CacheDrawScope) p1;
        long packedSize = scope.VUVVUVUUUU.VUUVV();
        // half of the width stored in the upper 32 bits
        float halfWidth = Float.intBitsToFloat((int) (packedSize >> 32)) / 2f;
        // A scope 48 pixels wide yields a half width of 24, which is what the bitmap lookup
        // receives.
        ImageBitmap bitmap = AndroidSelectionHandles_androidKt.UVUUUVU(scope, halfWidth);
        BlendModeColorFilter blendMode = ColorFilter.Companion.UVVVUUV(color);
        return (Object) scope.UVVVUUUUU(new VUVVUUVVVU.VVUUUUVVV_2(
                callback, isStart, bitmap,
                blendMode));
    }
}
