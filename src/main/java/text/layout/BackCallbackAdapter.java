/*
 * Routes a platform back gesture to one of three handlers chosen by kind: 1 calls a Kotlin
 * Function0, 2 a MaterialBackHandler, and any other value the activity's onBackPressed. target
 * must have the type its kind expects, or the cast fails.
 */
package text.layout;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;
import com.dravator.basic.core.base.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        switch (kind) {
            case 1:
                Function0 listener = (Function0) target;
                // Only kind 1 tolerates a null target; the other branches would throw on it.
                if (listener == null) {
                    return;
                }
                listener.invoke();
                return;
            case 2:
                ((MaterialBackHandler) target).handleBackInvoked();
                return;
            default:
                ((BaseActivity) target).onBackPressed();
                return;
        }
    }
}
