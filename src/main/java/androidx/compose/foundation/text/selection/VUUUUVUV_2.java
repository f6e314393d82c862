package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Manager callbacks selected by the case index given at construction.
 */
public final class VUUUUVUV_2 implements Function0 {
    public final int VUVVUVUUUU;
    public final TextFieldSelectionManager UVUVV;

    public VUUUUVUV_2(TextFieldSelectionManager manager, int caseIndex) {
        this.VUVVUVUUUU = caseIndex;
        this.UVUVV = manager;
    }

    @Override
    public Object invoke() {
        switch (VUVVUVUUUU) {
            case 0:
                // Reports the inverse of the manager flag.
                return !UVUVV.VVUVUVVVUVU;
            case 1:
                // select the whole text
                TextFieldSelectionManager manager = this.UVUVV;
                TextFieldValue value = TextFieldSelectionManager.UVVUVVVVVVUUUV(
                        manager.VUVVUVUUUU().UVVVUUV,
                        TextRangeKt.UVVVUUV(
                                0, manager.VUVVUVUUUU().UVVVUUV.UVUVV.length()));
                // The new value goes to the callback first, and then the manager's own selection
                // and value are updated from it.
                manager.VVUUVUVU.invoke(value);
                manager.VUVVUUVVVUUUVV = new TextRange(value.VVUUUUVVV);
                manager.VUUUUVUV = TextFieldValue.UVVVUUV(
                        manager.VUUUUVUV, null, value.VVUUUUVVV, 5);
                manager.VVUUUVUVV(true);
                return Unit.INSTANCE;
            default:
                Function0 onDone = UVUVV.UVVUVVVVVVUUUV;
                // When no callback is set, this does nothing.
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
