/*
 * Zero-argument action on a TextFieldSelectionManager chosen by caseIndex: case 0 returns the
 * negation of the manager's VVUVUVVVUVU flag, case 1 selects all text, and any other index runs
 * the manager's optional UVVUVVVVVVUUUV callback.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction implements Function0 {
    public final int caseIndex;
    public final TextFieldSelectionManager selectionManager;

    public SelectionManagerAction(TextFieldSelectionManager manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.selectionManager = manager;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0:
                return !selectionManager.VVUVUVVVUVU;
            case 1:
                // select the whole text
                TextFieldSelectionManager manager = this.selectionManager;
                // The new value spans 0 to the text length, so the text "hello" yields the range
                // (0, 5).
                TextFieldValue value = TextFieldSelectionManager.UVVUVVVVVVUUUV(
                        manager.VUVVUVUUUU().UVVVUUV,
                        TextRangeKt.UVVVUUV(
                                0, manager.VUVVUVUUUU().UVVVUUV.UVUVV.length()));
                // The value goes to the manager's change callback first; the stored selection and
                // value copy are then updated to the same range.
                manager.VVUUVUVU.invoke(value);
                manager.VUVVUUVVVUUUVV = new TextRange(value.VVUUUUVVV);
                manager.VUUUUVUV = TextFieldValue.UVVVUUV(
                        manager.VUUUUVUV, null, value.VVUUUUVVV, 5);
                manager.VVUUUVUVV(true);
                return Unit.INSTANCE;
            default:
                Function0 onDone = selectionManager.UVVUVVVVVVUUUV;
                // A null callback leaves this action doing nothing.
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
