package com.dravator.basic.main.launch.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.WebViewUtil;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.main.launch.SplashMainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide holder of the one receiver that reacts to login-expiry broadcasts.
 */
public class LoginExpiredReceiverManager {

    public static LoginExpiredReceiverManager instance;
    public boolean registered;
    public BroadcastReceiver receiver;

    /**
     * Lazily creates the single instance under the class lock. Later calls return the same object.
     */
    public static LoginExpiredReceiverManager getInstance() {
        if (instance == null) {
            synchronized (LoginExpiredReceiverManager.class) {
                if (instance == null) {
                    LoginExpiredReceiverManager manager = new LoginExpiredReceiverManager();
                    manager.registered = false;
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * Registers at most once, because later calls return early once registered is true. The
     * receiver is bound to the application context, not to the splash activity.
     */
    public final void register(SplashMainActivity context) {
        if (registered) {
            return;
        }
        Context appContext = context.getApplicationContext();
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context c, Intent intent) {
                // Only intents whose extra equals "LOGIN_EXPIRED" exactly trigger the logout.
                // Other intents on the same action are ignored.
                // Each refused request sends one: only the first of a signed-in user's signs out and opens the login.
                if (!"LOGIN_EXPIRED".equals(intent.getStringExtra("LOGIN_EXPIRED_MESSAGE")) || !UserCache.getInstance().isLogin()) {
                    return;
                }
                // 提示登录过期
                HToast.show("登录已过期，请重新登录！");
                // Clears cookies and the cached user, then posts a login event with null before
                // the login screen opens.
                WebViewUtil.Companion.clearCookies();
                UserCache.getInstance().setUserInfo(null);
                EventBus.getDefault().post(new LoginSuccessEvent(null));
                ARouterUtils.openLogin(c, null, null);
            }
        };
        IntentFilter filter = new IntentFilter("com.dravator.basic.LOGIN_EXPIRED");
        // Not exported on any release, so only the app's own broadcasts (AuthInterceptor) reach it.
        // Before API 33 ContextCompat guards it by the app's own signature permission.
        ContextCompat.registerReceiver(appContext, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        registered = true;
    }

}
