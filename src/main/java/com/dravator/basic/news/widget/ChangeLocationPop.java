/*
 * Puts the location-change layout into a popup window of the given width and height.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.view.View;

import com.dravator.basic.news.R;

import razerdp.basepopup.BasePopupWindow;

public class ChangeLocationPop extends BasePopupWindow {

    public ChangeLocationPop(Context context, int width, int height) {
        super(context, width, height);
        setContentView(createPopupById(R.layout.layout_change_location));
    }

    /**
     * Gives callers a plain entry point that only calls dismiss.
     */
    public void close() {
        dismiss();
    }
}
