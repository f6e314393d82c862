package com.dravator.basic.me.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * Privacy consent popup inflated from pop_login_privacy. Its width and height come from the
 * constructor.
 */
public class LoginPrivacyPop extends BasePopupWindow {
    public OnPrivacyListener privacyListener;
    public String content;
    public String title;
    
    public interface OnPrivacyListener {
        void onAgree();
    }
    
    @Override
    public final boolean onBackPressed() {
        return true;
    }
    
    public LoginPrivacyPop(Context context, int width, int height) {
        super(context, width, height);
        setContentView(createPopupById(R.layout.pop_login_privacy));
    }
        
    /**
     * Dismisses through dismiss(), then sets the activity window alpha back to 1 so the window is
     * fully opaque once the popup closes.
     */
    public final void dismissWithFullAlpha(LoginByPhoneActivity context) {
        dismiss();
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 1f;
        context.getWindow().setAttributes(params);
    }

    /** Closes the terms and signs in on the screen behind. */
    public final void loginWithActivity(LoginByPhoneActivity context) {
        dismissWithFullAlpha(context);
        context.login();
    }
}
