package com.dravator.basic.main.fragment;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/** Dismiss listener of the home toolbar menu: turns the menu icon back. */
public final class MainFragmentMenuDismissListener extends BasePopupWindow.OnDismissListener {
    public final View icon;

    public MainFragmentMenuDismissListener(View icon) {
        this.icon = icon;
    }

    @Override
    public void onDismiss() {
        if (icon != null) {
            icon.animate().rotation(0F);
        }
    }
}
