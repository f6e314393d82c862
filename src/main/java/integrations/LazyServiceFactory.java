/*
 * Supplies a value through a single no-argument invoke, with the variant fixed at construction
 * choosing what is produced. Depending on the variant, a branch creates new objects, returns
 * shared singletons or fixed values, reads the animation clock, draws a random number, probes
 * framework classes by reflection, or throws when a required composition local is absent. The
 * reflective branches catch lookup failures and return a fallback object or null instead. The
 * class keeps no state apart from the variant.
 */
package integrations;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;
import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;
import androidx.compose.runtime.tooling.InspectionTablesKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.room.TriggerBasedInvalidationTracker;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.window.area.EmptyWindowAreaControllerImpl;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.area.WindowAreaController;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.core.BuildConfig;
import androidx.window.core.ExtensionsUtil;
import androidx.window.core.VerificationMode;

import com.linecorp.apng.ApngDrawable;
import com.dravator.basic.core.scheme.SchemeDispatcher;

import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class LazyServiceFactory implements Function0 {
    /**
     * Chosen once in the constructor; values 0 to 28 have their own cases, and every other value,
     * negatives included, builds the window area controller in the default branch.
     */
    public final int variant;

    public LazyServiceFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        // Only the beginTransaction lookup assigns this, so that branch returns null whenever a
        // reflective step fails or a value along the chain is null.
        Method method = null;
        switch (this.variant) {
            case 0:
                return new SchemeDispatcher();
            case 1: {
                int apngState = ApngDrawable.ApngState.UVVVUUUUU;
                // Boxed as a Long because invoke returns Object; the value comes from the
                // animation clock, not from wall-clock time.
                return Long.valueOf(AnimationUtils.currentAnimationTimeMillis());
            }
            case 2: {
                ProvidableCompositionLocal local = LocalSavedStateRegistryOwnerKt.UVVVUUV;
                // Throws on every call instead of supplying a fallback, so any caller reaching it
                // fails with a message naming the missing local.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 3: {
                Lazy lazy = ImmLeaksCleaner.VUVVUVUUUU;
                ImmLeaksCleaner.Cleaner cleaner;
                try {
                    // The Field objects are not kept, so the lookups act only as a probe. If any
                    // of the three fields is absent, getDeclaredField throws NoSuchFieldException,
                    // which selects FailedInitialization instead of ValidCleaner.
                    InputMethodManager.class.getDeclaredField("mServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mNextServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mH").setAccessible(true);
                    cleaner = new ImmLeaksCleaner.ValidCleaner();
                } catch (NoSuchFieldException e) {
                    cleaner = ImmLeaksCleaner.FailedInitialization.INSTANCE;
                }
                return cleaner;
            }
            case 4: {
                int owner = LocalActivityResultRegistryOwner.UVVVUUV;
                return null;
            }
            case 5: {
                int owner = LocalFullyDrawnReporterOwner.UVVVUUV;
                return null;
            }
            case 6: {
                int owner = LocalOnBackPressedDispatcherOwner.UVVVUUV;
                return null;
            }
            case 7:
                // nextInt(2147418112) gives 0 to 2147418111, so after adding 65536 the result
                // spans 65536 to 2147483647, the largest int; it never falls below 65536 and the
                // sum cannot overflow.
                return 65536 + Random.UVUVV.UVVVUUV().nextInt(2147418112);
            case 8:
                return null;
            case 9:
                return Boolean.TRUE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                throw null;
            case 12: {
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AutofillHighlightKt.UVVVUUV;
                return new SolidColor(ColorKt.VVUUUUVVV(1308617531));
            }
            case 13: {
                StaticProvidableCompositionLocal local = BasicText_androidKt.UVVVUUV;
                return null;
            }
            case 14: {
                DynamicProvidableCompositionLocal local = TextContextMenuProviderKt.UVVVUUV;
                return null;
            }
            case 15:
                throw null;
            case 16:
                throw null;
            case 17: {
                StaticProvidableCompositionLocal local = LocalRetainedValuesStoreKt.UVVVUUV;
                // Returns the shared INSTANCE rather than a new store, so every call for this
                // variant yields the same object.
                return ForgetfulRetainedValuesStore.INSTANCE;
            }
            case 18: {
                StaticProvidableCompositionLocal local = CompositionErrorContextKt.UVVVUUV;
                return null;
            }
            case 19: {
                StaticProvidableCompositionLocal local = InspectionTablesKt.UVVVUUV;
                return null;
            }
            case 20: {
                ProvidableCompositionLocal local = LocalLifecycleOwnerKt.UVVVUUV;
                // Like the saved-state branch, fails every time, here with a message naming the
                // missing lifecycle owner local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 21: {
                int owner = LocalNavigationEventDispatcherOwner.UVVVUUV;
                return null;
            }
            case 22:
                // Five consecutive variants delegate to static methods of
                // TriggerBasedInvalidationTracker and return their results unchanged.
                return TriggerBasedInvalidationTracker.UVUUUVU();
            case 23:
                return TriggerBasedInvalidationTracker.UVVVUUV();
            case 24:
                return TriggerBasedInvalidationTracker.UVVVUUUUU();
            case 25:
                return TriggerBasedInvalidationTracker.VUUVV();
            case 26:
                return TriggerBasedInvalidationTracker.VVUUUUVVV();
            case 27: {
                String[] values = FrameworkSQLiteDatabase.UVUVV;
                try {
                    // Looks up the no-argument getThreadSession method and makes it accessible so
                    // it can be invoked from outside its class; any Throwable, not only
                    // NoSuchMethodException, yields null, so callers must handle a missing method.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    // Reflection failed; no method available.
                    return null;
                }
            }
            case 28:
                try {
                    // Takes the Method held by the Lazy, then searches the class of its return
                    // type for beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal); the two null checks and the catch all leave the result
                    // null rather than throwing.
                    Method value = (Method) ((Lazy) FrameworkSQLiteDatabase.UUVUVVUVUUUUU).getValue();
                    if (value != null) {
                        Class<?> returnType = value.getReturnType();
                        if (returnType != null) {
                            Class cls = Integer.TYPE;
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{cls, SQLiteTransactionListener.class, cls, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                    // Reflection failed; fall through with null.
                }
                return method;
            default: {
                Lazy lazy = WindowAreaController.UVVVUUV;
                Object windowAreaComponent = null;
                try {
                    // A null class loader skips the provider, leaving the component null, which
                    // the check below turns into the empty controller.
                    ClassLoader classLoader = WindowAreaController.Companion.class.getClassLoader();
                    if (classLoader != null) {
                        windowAreaComponent = new SafeWindowAreaComponentProvider(classLoader).UVVVUUV();
                    }
                } catch (Throwable ignored) {
                    VerificationMode mode = BuildConfig.UVVVUUV;
                    VerificationMode strictMode = VerificationMode.STRICT;
                }
                WindowAreaController windowAreaControllerImpl;
                // The full controller needs all three conditions: SDK above 29, a component, and a
                // value of at least 3 from ExtensionsUtil.UVVVUUV(); for example, SDK 30 with a
                // component but a value of 2 still gets the empty controller.
                if (Build.VERSION.SDK_INT <= 29 || windowAreaComponent == null || ExtensionsUtil.UVVVUUV() < 3) {
                    windowAreaControllerImpl = new EmptyWindowAreaControllerImpl();
                } else {
                    windowAreaControllerImpl = new WindowAreaControllerImpl();
                    new HashMap();
                }
                return windowAreaControllerImpl;
            }
        }
    }
}
