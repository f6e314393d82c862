package net.dravator.onelogin;

import android.content.Context;
import android.os.Bundle;

import com.dravator.basic.core.utils.ARouterUtils;

import kotlin.jvm.functions.Function0;

/**
 * OneLoginView's callback (the one-tap sign-in flow's own, which the sources cast to): what the caller runs on each
 * outcome, and the way on to the phone login page.
 */
public final class OneLoginSkipCallback implements OneLoginView.Callback {
    public final Context context;
    public final Function0<?> onSuccess;
    public final Function0<?> onFallback;
    public final Function0<?> onCancel;

    public OneLoginSkipCallback(Context context, Function0<?> onSuccess, Function0<?> onFallback, Function0<?> onCancel) {
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFallback = onFallback;
        this.onCancel = onCancel;
    }

    /** Opens the phone login page with the way the user picked (null when the one-tap sign-in failed). */
    public void navigateAfterLogin(Bundle params) {
        ARouterUtils.openLogin(context, params, null);
    }
}
