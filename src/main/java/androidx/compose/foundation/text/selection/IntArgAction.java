package androidx.compose.foundation.text.selection;

import com.dravator.basic.main.launch.MainNavigationHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Picks a body by caseIndex. value is the int handed to whichever call runs, and any index other
 * than 0 takes the navigation branch.
 */
public final class IntArgAction implements Function0 {

    public final int caseIndex;
    public final Object receiver;
    public final int value;

    /**
     * The parameter order differs from the field order: the int value comes first and the case
     * index second.
     */
    public IntArgAction(int value, int caseIndex, Object receiver) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0:
                return ((SelectableInfo) receiver).UVVVUUUUU.VVUUUUVVV.UVUUUVU(value);
            default:
                ((MainNavigationHandler) receiver).footChanged(value);
                return Unit.INSTANCE;
        }
    }
}
