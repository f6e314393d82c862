/*
 * Two-argument function whose role is fixed by the constructor that built it. The Modifier
 * constructor sets caseIndex 0, and invoke then composes SimpleLayoutKt.UVVVUUV with that modifier
 * and composable lambda. The manager constructor sets caseIndex 1, and invoke then collects the
 * manager's text, mapped selection and other state. It passes them, together with the menu scope,
 * the context and a callback bound to the manager, coroutine scope and context, to
 * PlatformSelectionBehaviors_androidKt.UVVVUUV.
 */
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

public final class ContentOrContextMenu implements Function2 {
    public final int caseIndex;
    /**
     * Holds the Modifier in case 0 or the TextFieldSelectionManager in case 1; second holds the
     * ComposableLambdaImpl or the CoroutineScope, matching the casts in invoke.
     */
    public final Object first;
    public final Object second;

    public ContentOrContextMenu(TextFieldSelectionManager manager, CoroutineScope scope) {
        caseIndex = 1;
        this.first = manager;
        this.second = scope;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The flags passed to the layout come from RecomposeScopeImplKt.UVVVUUV(49), not
                // from the Integer argument.
                int flags = RecomposeScopeImplKt.UVVVUUV(49);
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) second;
                SimpleLayoutKt.UVVVUUV(
                        (Modifier) first,
                        composableLambda,
                        composer, flags);
                return Unit.INSTANCE;
            default:
                TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) p1;
                Context context = (Context) p2;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) first;
                boolean selectionEnabled = manager.VUUVVVVVVVUU();

                AnnotatedString annotated = manager.UVUUVUUV();
                TextRange txtRange = null;
                // With no annotated string the content is passed on as null.
                String content = annotated != null ? annotated.UVUVV : null;

                // When the manager holds no selection, txtRange is passed on as null.
                TextRange selection = manager.VUVVUUVVVUUUVV;
                if (selection != null) {
                    // map both ends of the selection through the offset mapping
                    OffsetMapping mapping = manager.VVUUUUVVV;
                    // The start sits in the upper 32 bits and the end in the lower 32, so start 2
                    // and end 5 read as (2 << 32) | 5 before the mapped ends are repacked by
                    // TextRangeKt.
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
                                new UUVUVVUVUUUUU_2(manager, (CoroutineScope) second, 0, context));
                return Unit.INSTANCE;
        }
    }

    public ContentOrContextMenu(Modifier modifier, ComposableLambdaImpl composableLambda, int flags) {
        caseIndex = 0;
        this.first = modifier;
        this.second = composableLambda;
    }
}
