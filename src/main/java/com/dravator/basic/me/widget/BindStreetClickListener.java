/*
 * Click listener for the choice buttons of BindStreetOrDeptDialog. It opens BindingStreetActivity
 * through ARouterUtils for a result with request code 1, passing the target id, a template code
 * and a title. It then dismisses the dialog. Index 0 asks for street selection and any other index
 * asks for department selection.
 */
package com.dravator.basic.me.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.me.R;

public final class BindStreetClickListener implements View.OnClickListener{
    public final int index;
    public final BindStreetOrDeptDialog dialog;
    public final String targetId;
    /**
     * Must be an Activity when the click happens, because onClick casts it to Activity to start
     * the screen for a result; any other Context throws ClassCastException.
     */
    public final Context context;

    public BindStreetClickListener(BindStreetOrDeptDialog dialog,
                                       String targetId,
                                       Context context,
                                       int index) {
        this.index = index;
        this.dialog = dialog;
        this.targetId = targetId;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ID", targetId);
                bundle.putString("KEY_TEMPLATE", "TCOM018");
                bundle.putString("KEY_TITLE", context.getString(R.string.select_street));
                ARouterUtils.startActivityForResult((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);
                dialog.dismiss();
            } break;
            // Every index other than 0, negatives included, takes the department branch with
            // template TCOM019 and the select_dept title.
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ID", targetId);
                bundle.putString("KEY_TITLE", context.getString(R.string.select_dept));
                bundle.putString("KEY_TEMPLATE", "TCOM019");
                ARouterUtils.startActivityForResult((Activity) context, "/me/activity/BindingStreetActivity", bundle, 1);
                dialog.dismiss();
            } break;
        }
    }

}
