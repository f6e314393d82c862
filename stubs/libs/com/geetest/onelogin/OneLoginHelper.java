// Stand-in for Geetest OneLogin: there is no one-tap sign-in service here, so no sign-in page is ever shown.
package com.geetest.onelogin;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public void dismissAuthActivity() {
    }

    public void stopLoading() {
    }
}
