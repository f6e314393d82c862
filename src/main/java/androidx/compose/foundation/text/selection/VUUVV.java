package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs the handle composable with the same captured arguments when its scope restarts.
 */
public final class VUUVV implements Function2 {
    public final OffsetProvider VUVVUVUUUU;
    public final boolean UVUVV;
    public final ResolvedTextDirection UVVUUU;
    public final boolean UUVUVVUVUUUUU;
    public final long VVVVUVVUVVUV;
    public final float VUUUUVUV;
    public final Modifier VUUVUVUVVVU;
    public final int VUVVUUVVVUUUVV;
    public final int UVVUVUU;

    public VUUVV(
            OffsetProvider provider,
            boolean isStartHandle,
            ResolvedTextDirection direction,
            boolean isEnabled,
            long position,
            float alpha,
            Modifier modifier,
            int changedFlags,
            int changedFlags2) {
        this.VUVVUVUUUU = provider;
        this.UVUVV = isStartHandle;
        this.UVVUUU = direction;
        this.UUVUVVUVUUUUU = isEnabled;
        this.VVVVUVVUVVUV = position;
        this.VUUUUVUV = alpha;
        this.VUUVUVUVVVU = modifier;
        this.VUVVUUVVVUUUVV = changedFlags;
        this.UVVUVUU = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is ORed into the first flags word before it is passed on. The second word passes
        // through unchanged.
        int flags = RecomposeScopeImplKt.UVVVUUV(VUVVUUVVVUUUVV | 1);
        Modifier modifier = this.VUUVUVUVVVU;
        int flags2 = UVVUVUU;
        AndroidSelectionHandles_androidKt.VVUUUUVVV(
                VUVVUVUUUU,
                UVUVV,
                UVVUUU,
                UUVUVVUVUUUUU,
                VVVVUVVUVVUV,
                VUUUUVUV,
                modifier,
                composer,
                flags, flags2);
        return Unit.INSTANCE;
    }
}
