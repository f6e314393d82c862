/*
 * Click listener for LoginPrivacyPop buttons. Every index ends by calling loginWithActivity with
 * the login activity, and index 1 first tells the pop's privacyListener that the user agreed.
 */
package com.dravator.basic.me.widget;

import android.view.View;

import com.dravator.basic.me.activity.LoginByPhoneActivity;

public final class LoginPrivacyClickListener implements View.OnClickListener{
    public final LoginByPhoneActivity activity;
    public final LoginPrivacyPop pop;

    public final int index;

    public LoginPrivacyClickListener(LoginPrivacyPop pop, LoginByPhoneActivity activity, int index) {
        this.index = index;
        this.pop = pop;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index){
            case 0:{
                this.pop.loginWithActivity(this.activity);
            }break;
            case 1:{
                // The agree callback runs before login, and only when a listener is set; with a
                // null listener, login goes ahead without it.
                if (pop.privacyListener!=null)pop.privacyListener.onAgree();
                this.pop.loginWithActivity(this.activity);
            }break;
            default:{
                this.pop.loginWithActivity(this.activity);
            }
            break;
        }
    }

}
