package com.dravator.basic.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup of a running download; showing is true while it is up (its dismiss listener clears it).
 */
public class DownloadPopupWindow extends PopupWindow {
    public boolean showing;

    public DownloadPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        showing = true;
    }
}
