/*
 * Dialog with a positive and a negative button whose window width wraps its content. The caller
 * assigns listener, and MainChangeClickListener forwards a positive click to it after dismissing.
 */
package com.dravator.basic.common.widget.dialog;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseDialog;
import com.dravator.basic.main.fragment.FragmentClickDispatcher;

public class MainChangeDialog extends BaseDialog {

    /**
     * Left null unless the caller sets it; when null the positive button just closes the dialog.
     */
    public FragmentClickDispatcher listener;

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_main_change;
    }

    @Override
    public final int getBackgroundColorId() {
        return R.color.trans;
    }

    /**
     * The positive button gets action 0 and the negative button action 1.
     */
    @Override
    public final void initWidget(Bundle arguments) {

        ((TextView)rootView.findViewById(R.id.tv_positive)).setOnClickListener(new MainChangeClickListener(this,0));
        ((TextView)rootView.findViewById(R.id.tv_negative)).setOnClickListener(new MainChangeClickListener(this,1));
    }

    @Override
    public final void applyWindowParams(Window window) {
        // Set before calling super so the base window setup picks up the wrap-content width.
        dialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        super.applyWindowParams(window);
    }
}
