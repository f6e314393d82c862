/*
 * Holds the arguments of one selection-handle call and, each time it is invoked with a Composer,
 * calls AndroidSelectionHandles_androidKt.VVUUUUVVV again with them and returns Unit. All fields
 * are final and set only in the constructor, so every invocation passes the same handle arguments;
 * only the composer comes from the call.
 */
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
public final class SelectionHandleRestart implements Function2 {
    public final OffsetProvider provider;
    public final boolean isStartHandle;
    public final ResolvedTextDirection direction;
    public final boolean isEnabled;
    public final long position;
    public final float alpha;
    public final Modifier modifier;
    /**
     * This stored word is never modified; invoke derives a fresh flag value from it on every call.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public SelectionHandleRestart(
            OffsetProvider provider,
            boolean isStartHandle,
            ResolvedTextDirection direction,
            boolean isEnabled,
            long position,
            float alpha,
            Modifier modifier,
            int changedFlags,
            int changedFlags2) {
        this.provider = provider;
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.isEnabled = isEnabled;
        this.position = position;
        this.alpha = alpha;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer; the Integer is cast and null-checked but its
        // value is never read.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is ORed into the first flags word before it is passed on. The second word passes
        // through unchanged.
        int flags = RecomposeScopeImplKt.UVVVUUV(changedFlags | 1);
        Modifier modifier = this.modifier;
        int flags2 = changedFlags2;
        // The seven stored values go first, in the constructor's order, followed by the composer
        // and the two flag words; reordering them would hand values to the wrong parameters.
        AndroidSelectionHandles_androidKt.VVUUUUVVV(
                provider,
                isStartHandle,
                direction,
                isEnabled,
                position,
                alpha,
                modifier,
                composer,
                flags, flags2);
        return Unit.INSTANCE;
    }
}
