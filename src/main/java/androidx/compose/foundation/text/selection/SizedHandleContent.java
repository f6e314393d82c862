/*
 * Composable body that draws a selection handle. When size is specified it emits a row layout node
 * of that width and height, arranged according to reversed, and draws the handle inside it with a
 * bare modifier. Otherwise it draws the handle directly with the given modifier. Both branches
 * remember an OffsetSpecifiedCheck built from the provider, rebuilding it only when the provider
 * changes, and pass it to AndroidSelectionHandles_androidKt.VVUUVUVU.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedHandleContent implements Function2 {
    public final long size;
    public final boolean reversed;
    public final Modifier modifier;
    public final OffsetProvider provider;

    public SizedHandleContent(long size, boolean reversed, Modifier modifier, OffsetProvider provider) {
        this.size = size;
        this.reversed = reversed;
        this.modifier = modifier;
        this.provider = provider;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flag = (Integer) p2;
        // Bit 0 of the flag and whether its low two bits equal 2 decide whether this body may be
        // skipped; when the composer allows it, UUUVVUVV is called and nothing is drawn.
        if (!composer.UVUVV(flag & 1, (flag & 3) != 2)) {
            composer.UUUVVUVV();
            return Unit.INSTANCE;
        }
        long handleSize = size;
        Object empty = Composer.Companion.UVVVUUV;
        boolean reversed2 = reversed;
        Modifier modifier1 = modifier;
        OffsetProvider offsetProvider = provider;
        // a specified size is anything other than the packed pair of NaN floats
        if (handleSize != 9205357640488583168L) {
            // Opens a group keyed 3458246 for this branch; the other branch uses 4389176, and
            // VUUVUUVV closes whichever one was opened.
            composer.VVUUVUUV(3458246);
            // reversed selects which absolute horizontal arrangement places the handle within the
            // row.
            Arrangement.Horizontal arrangement = reversed2 ? Arrangement.Absolute.VVUUUUVVV
                    : Arrangement.Absolute.UVVVUUV;
            // Width and height are unpacked from the DpSize-packed size and applied to the
            // caller's modifier.
            Modifier modifier2 = SizeKt.VVUUVVVVU(
                    modifier1,
                    DpSize.UVUUUVU(handleSize),
                    DpSize.VVUUVUVU(handleSize),
                    0f, 0f, 12);
            RowMeasurePolicy policy = RowKt.UVVVUUV(
                    arrangement,
                    Alignment.Companion.VVUUUVUVV,
                    composer, 0);
            int hashCode = Long.hashCode(
                    composer.UUUUUVUUVVVVV());
            PersistentCompositionLocalMap composition =
                    composer.UVUUVUUV();
            Modifier modifier3 = ComposedModifierKt.UVUUUVU(
                    composer, modifier2);
            ComposeUiNode.VUUVV.getClass();
            Function0 factory = ComposeUiNode.Companion.VVUUUUVVV;
            // A null applier makes ComposablesKt.UVVVUUV run and the method throw, so no node is
            // emitted without one.
            if (composer.VVUUUVUVV() == null) {
                ComposablesKt.UVVVUUV();
                throw null;
            }
            composer.UVVVVUUVUU();
            // While inserting, a new node comes from the ComposeUiNode factory; otherwise the
            // existing node is reused.
            if (composer.UVVVUUUUU()) {
                composer.VUVUU(factory);
            } else {
                composer.VUVVUVUUUU();
            }
            // These updaters write the measure policy, composition locals, composite key hash and
            // modifier onto the node.
            Updater.VVUUUUVVV(
                    composer, policy,
                    ComposeUiNode.Companion.UVVVUUUUU);
            Updater.VVUUUUVVV(
                    composer, composition,
                    ComposeUiNode.Companion.VUUVV);
            Updater.VVUUUUVVV(
                    composer, hashCode,
                    ComposeUiNode.Companion.UVVUVVVVVVUUUV);
            Updater.UVVVUUV(composer,
                    ComposeUiNode.Companion.VVUUVVVVU);
            Updater.VVUUUUVVV(
                    composer, modifier3,
                    ComposeUiNode.Companion.UVUUUVU);
            Modifier.Companion companion = Modifier.Companion.VUVVUVUUUU;
            boolean changedInvalidate =
                    composer.VVVVUVVV(offsetProvider);
            Object lValue = composer.UVUVU();
            // The remembered check is rebuilt when the provider changes or the slot is still
            // empty, and kept across recompositions otherwise.
            if (changedInvalidate || lValue == empty) {
                lValue = new OffsetSpecifiedCheck(offsetProvider, 0);
                composer.UVVUUU(lValue);
            }
            AndroidSelectionHandles_androidKt
                    .VVUUVUVU(
                            companion,
                            (Function0) lValue,
                            reversed2, composer, 6);
            // Closes the layout node before the group, in reverse order of opening.
            composer.VVVVUVVUVVUV();
            composer.VUUVUUVV();
            return Unit.INSTANCE;
        }
        composer.VVUUVUUV(4389176);
        boolean changedInvalidate =
                composer.VVVVUVVV(offsetProvider);
        Object lValue = composer.UVUVU();
        if (changedInvalidate || lValue == empty) {
            lValue = new OffsetSpecifiedCheck(offsetProvider, 1);
            composer.UVVUUU(lValue);
        }
        // Without a size the handle takes the caller's modifier directly, and no wrapping node is
        // emitted.
        AndroidSelectionHandles_androidKt
                .VVUUVUVU(
                        modifier1,
                        (Function0) lValue,
                        reversed2, composer, 0);
        composer.VUUVUUVV();
        return Unit.INSTANCE;
    }
}
