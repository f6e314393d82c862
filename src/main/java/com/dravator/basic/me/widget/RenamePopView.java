/*
 * Popup window built from the pop_rename layout, with a protected constructor and an empty
 * listener interface.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.view.View;

import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

public class RenamePopView extends BasePopupWindow {
    protected RenamePopView() {
        super((Context) null, 0, 0);
        setContentView(createPopupById(R.layout.pop_rename));
    }

    public interface OnRenameListener {

    }
}
