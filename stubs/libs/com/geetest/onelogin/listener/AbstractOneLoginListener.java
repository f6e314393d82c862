// Stand-in for Geetest OneLogin: callbacks of the one-tap sign-in page.
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackButtonClick() {
    }

    public void onLoginButtonClick() {
    }

    public void onPrivacyClick(String clickName, String clickUrl) {
    }

    public void onSwitchButtonClick() {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }
}
