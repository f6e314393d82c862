/*
 * Registered with ARouter under the one-login service path. init does nothing, and both skipLogin
 * forms log a warning. The single-callback form never calls back, and the three-callback form runs
 * only cancelCallback, when it is not null.
 */
package net.dravator.onelogin;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.OneLoginService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in for the one-click sign-in service: the carrier sign-in SDK isn't there, so no sign-in ever completes. */
@Route(path = "/onelogin/service/OneLoginService")
public class OneLoginServiceImpl implements OneLoginService {

    private static final String TAG = "OneLoginService";

    @Override
    public void init(Context context) {
    }

    @Override
    public void skipLogin(Context context, Function0<Unit> callback) {
        Log.w(TAG, "one-click sign-in is not available");
    }

    @Override
    public void skipLogin(Context context, Function0<Unit> successCallback, Function0<Unit> verifyCallback,
                          Function0<Unit> cancelCallback) {
        Log.w(TAG, "one-click sign-in is not available");
        // Callers of the three-callback form therefore end on cancel, never on success or verify.
        if (cancelCallback != null) {
            cancelCallback.invoke();
        }
    }
}
