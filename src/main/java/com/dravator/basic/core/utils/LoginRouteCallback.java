/*
 * Routes a user toward a web page as a Kotlin callback, keyed by index. For index 0, a true
 * argument opens the route as a web URL; otherwise real-name authentication starts with an index-1
 * callback. Index 1 ignores its argument and posts a VerifyTask to the main thread after 500 ms.
 * Any other index opens the URL only when given true. invoke always returns null.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

public final class LoginRouteCallback implements Function1 {

    public final int index;
    public final Context context;
    public final String route;

    public LoginRouteCallback(Context context, String route, int index) {
        this.index = index;
        this.context = context;
        this.route = route;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = route;
        Context context = this.context;
        switch (index) {
            case 0:
                if (((Boolean) obj)) {
                    ARouterUtils.openWebUrl(context, str);
                } else {
                    ARouterUtils.openRealNameAuth(context, new LoginRouteCallback(context, str, 1));
                }
                break;
            case 1:
                new Handler(Looper.getMainLooper()).postDelayed(new VerifyTask(context, str), 500L);
                break;
            default:
                if (((Boolean) obj)) {
                    ARouterUtils.openWebUrl(context, str);
                }
                break;
        }
        return null;
    }
}
