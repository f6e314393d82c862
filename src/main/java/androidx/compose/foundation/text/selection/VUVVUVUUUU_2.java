package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Serves two roles fixed by the constructor: composable layout content for index 0, and
 * context-menu building for every other index.
 */
public final class VUVVUVUUUU_2 implements Function2 {
    public final int VUVVUVUUUU;
    public final Object UVUVV;
    public final Object UVVUUU;

    public VUVVUVUUUU_2(TextFieldSelectionManager manager, CoroutineScope scope) {
        VUVVUVUUUU = 1;
        this.UVUVV = manager;
        this.UVVUUU = scope;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (VUVVUVUUUU) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = RecomposeScopeImplKt.UVVVUUV(49);
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) UVVUUU;
                SimpleLayoutKt.UVVVUUV(
                        (Modifier) UVUVV,
                        composableLambda,
                        composer, flags);
                return Unit.INSTANCE;
            default:
                TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) p1;
                Context context = (Context) p2;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) UVUVV;
                // Whether selection is enabled is read once, before the menu items are built.
                boolean selectionEnabled = manager.VUUVVVVVVVUU();

                AnnotatedString annotated = manager.UVUUVUUV();
                TextRange txtRange = null;
                // When there is no annotated string, the content passed on is null.
                String content = annotated != null ? annotated.UVUVV : null;

                TextRange selection = manager.VUVVUUVVVUUUVV;
                // When there is no selection, a null range is passed to the menu builder.
                if (selection != null) {
                    // map both ends of the selection through the offset mapping
                    OffsetMapping mapping = manager.VVUUUUVVV;
                    long packed = selection.UVVVUUV;
                    long range = TextRangeKt.UVVVUUV(
                            mapping.VVUUUUVVV((int) (packed >> 32)),
                            mapping.VVUUUUVVV((int) (packed & 0xFFFFFFFFL)));
                    txtRange = new TextRange(range);
                }

                PlatformSelectionBehaviors_androidKt
                        .UVVVUUV(
                                scope, context,
                                selectionEnabled, content,
                                txtRange, manager.VVUUUVUVV,
                                new UUVUVVUVUUUUU_2(manager, (CoroutineScope) UVVUUU, 0, context));
                return Unit.INSTANCE;
        }
    }

    public VUVVUVUUUU_2(Modifier modifier, ComposableLambdaImpl composableLambda, int flags) {
        VUVVUVUUUU = 0;
        this.UVUVV = modifier;
        this.UVVUUU = composableLambda;
    }
}
