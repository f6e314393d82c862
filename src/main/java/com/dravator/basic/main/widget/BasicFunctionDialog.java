/*
 * Themed Dialog exposing public fields for a confirm button, a title, a message and a
 * ClickListener that returns a SplashMainActivity; this class assigns none of them itself.
 */
package com.dravator.basic.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.dravator.basic.main.launch.SplashMainActivity;

public class BasicFunctionDialog extends Dialog {



    public BasicFunctionDialog(Context context, int themeResId) {
        super(context, themeResId);


    }


    public ClickListener dialogListener;

    public Button confirmButton;
    public TextView titleView;
    public TextView messageView;


    public interface ClickListener {
        SplashMainActivity getOwner();
    }


}
