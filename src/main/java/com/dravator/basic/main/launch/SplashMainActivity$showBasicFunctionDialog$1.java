package com.dravator.basic.main.launch;

import com.dravator.basic.main.widget.BasicFunctionDialog;

/** Listener of the basic-function dialog; the dialog's buttons reach the launch screen through it. */
public final class SplashMainActivity$showBasicFunctionDialog$1 implements BasicFunctionDialog.ClickListener {
    public final SplashMainActivity owner;

    public SplashMainActivity$showBasicFunctionDialog$1(SplashMainActivity owner) {
        this.owner = owner;
    }

    public SplashMainActivity getOwner() {
        return owner;
    }
}
