/*
 * Holds seven case bodies selected by caseIndex. Case 0 composes a modifier from remembered state,
 * the manager and the current density. Cases 1 and 2 forward two Doubles and an AddressInfo to a
 * fragment's onLocationResolved, and the default forwards them with an MPAddressInfo to
 * GetLocation.onLocationResult. Cases 3 to 5 serve coroutine primitives: passing a Throwable to a
 * handler, building an object from a MutexImpl, and releasing a SemaphoreAndMutexImpl.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import com.dravator.basic.common.http.bean.AddressInfo;
import com.dravator.basic.me.fragment.MeFragment;
import com.dravator.basic.me.fragment.MeStyle3Fragment;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

import net.dravator.miniprogram.beans.MPAddressInfo;
import net.dravator.miniprogram.bridge.BridgeCallback;
import net.dravator.miniprogram.bridge.actions.GetLocation;

/**
 * Dispatches on caseIndex to one of several unrelated three-argument bodies. target is the
 * receiver that each case casts, so the index and the target must be paired correctly when
 * constructed.
 */
public final class ThreeArgDispatch implements Function3 {
    public final int caseIndex;
    public final Object target;

    public ThreeArgDispatch(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object thirdParam) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Integer) thirdParam).getClass();
                // Opens a group keyed 1980580247 that VUUVUUVV closes before the modifier is
                // returned.
                composer.VVUUVUUV(1980580247);
                Density density = (Density) composer.VUUVVVVVVVUU(CompositionLocalsKt.VVUUVVVVU);
                Object lValue = composer.UVUVU();
                Object empty = Composer.Companion.UVVVUUV;
                // The IntSize state starts at a zero size and is created only when its slot is
                // empty, so later recompositions share it.
                if (lValue == empty) {
                    lValue = SnapshotStateKt.VUUVV(new IntSize(0L));
                    composer.UVVUUU(lValue);
                }
                MutableState mutableState = (MutableState) lValue;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) target;
                boolean managerChanged = composer.VVVVUVVV(textFieldSelectionManager);
                Object lValue2 = composer.UVUVU();
                // The callback built from the manager and the size state is rebuilt when the
                // manager instance changes.
                if (managerChanged || lValue2 == empty) {
                    lValue2 = new UVVUUU_2(textFieldSelectionManager, mutableState);
                    composer.UVVUUU(lValue2);
                }
                Function0 callback = (Function0) lValue2;
                boolean densityChanged = composer.VUUUUVVVVU(density);
                Object function1 = composer.UVUVU();
                // The Function1 is rebuilt when the density changes, since it is bound to that
                // density and the size state.
                if (densityChanged || function1 == empty) {
                    function1 = new VVVVUVVUVVUV(0, density, mutableState);
                    composer.UVVUUU(function1);
                }
                Function1 callback2 = (Function1) function1;
                AnimationVector2D animationVector = SelectionMagnifierKt.UVVVUUV;
                // Both remembered callbacks are handed to UVUUVUUV and attached through a composed
                // modifier on top of the incoming one.
                Modifier magnifierModifier = ComposedModifierKt.VVUUUUVVV(modifier, new UVUUVUUV(callback, callback2));
                composer.VUUVUUVV();
                return (Object) magnifierModifier;
            case 1:
                // target must be a MeFragment here; its result is returned unchanged.
                return (Object) MeFragment.onLocationResolved(
                        (MeFragment) target,
                        (Double) p1,
                        (Double) p2,
                        (AddressInfo) thirdParam
                );
            case 2:
                return (Object) MeStyle3Fragment.onLocationResolved(
                        (MeStyle3Fragment) target,
                        (Double) p1,
                        (Double) p2,
                        (AddressInfo) thirdParam
                );
            case 3: {
                // Case 3 passes the Throwable to the stored Function1 handler, drops the handler's
                // result and returns Unit.
                Throwable cause = (Throwable) p1;
                CoroutineContext context = (CoroutineContext) thirdParam;
                AtomicIntegerFieldUpdater updater = CancellableContinuationImpl.VUUUUVUV;
                ((Function1) target).invoke(cause);
                return unit;
            }
            case 4: {
                SelectInstance instance = (SelectInstance) p1;
                AtomicReferenceFieldUpdater updater = MutexImpl.UVVUVUU;
                // p2 is passed through to the new object together with the constant 1.
                return (Object) new kotlinx.coroutines.sync.UVVVUUV_2((MutexImpl) target, p2, 1);
            }
            case 5: {
                // Case 5 releases the target SemaphoreAndMutexImpl whatever Throwable or value
                // arrives, and returns Unit.
                Throwable cause = (Throwable) p1;
                Unit unitValue = (Unit) p2;
                CoroutineContext context = (CoroutineContext) thirdParam;
                AtomicReferenceFieldUpdater updater = SemaphoreAndMutexImpl.UVVUUU;
                ((SemaphoreAndMutexImpl) target).release();
                return unit;
            }
            default:
                // target must be a BridgeCallback, and the third argument an MPAddressInfo rather
                // than an AddressInfo.
                return (Object) GetLocation.onLocationResult(
                        (BridgeCallback) target,
                        (Double) p1,
                        (Double) p2,
                        (MPAddressInfo) thirdParam
                );
        }
    }
}
