package androidx.compose.foundation.text.selection;

import com.dravator.basic.main.launch.MainNavigationHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Picks a body by VUVVUVUUUU. UVUVV is the int handed to whichever call runs, and any index other
 * than 0 takes the navigation branch.
 */
public final class UVVUUVVVU implements Function0 {

    public final int VUVVUVUUUU;
    public final Object UVVUUU;
    public final int UVUVV;

    /**
     * The parameter order differs from the field order: the int value comes first and the case
     * index second.
     */
    public UVVUUVVVU(int value, int caseIndex, Object receiver) {
        this.VUVVUVUUUU = caseIndex;
        this.UVVUUU = receiver;
        this.UVUVV = value;
    }

    @Override
    public Object invoke() {
        switch (VUVVUVUUUU) {
            case 0:
                return ((SelectableInfo) UVVUUU).UVVVUUUUU.VVUUUUVVV.UVUUUVU(UVUVV);
            default:
                ((MainNavigationHandler) UVVUUU).footChanged(UVUVV);
                return Unit.INSTANCE;
        }
    }
}
