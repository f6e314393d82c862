/*
 * Shows a centred popup on the splash activity saying the app may not be used on an emulator,
 * which an outside tap or the back key can't close. Its right button, labelled by the caller,
 * finishes the activity held by the given listener and then ends the process. The left button
 * shares the same click listener but does nothing.
 */
package com.dravator.basic.core.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.main.launch.SplashMainActivity;
import com.dravator.basic.main.launch.SplashMainActivityEmulatorNoticeListener;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmOnlyPopView extends BasePopupWindow {

    /**
     * Only its activity field is read, on the right button, to finish that activity before the
     * process exits.
     */
    public final SplashMainActivityEmulatorNoticeListener launchListener;

    public ConfirmOnlyPopView(SplashMainActivity activity, String rightText, SplashMainActivityEmulatorNoticeListener launchListener) {
        super(activity, 0, 0);
        setContentView(createPopupById(R.layout.pop_title_confirm_only));
        this.launchListener = launchListener;
        // With outside taps and back both ignored, the right button is the only way out that this
        // popup offers.
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setBackPressEnable(false);
        TextView textContent = (TextView) findViewById(R.id.tv_content);
        TextView textLeft = (TextView) findViewById(R.id.tv_left);
        TextView textRight = (TextView) findViewById(R.id.tv_right);
        textContent.setText("禁止在模拟器上使用");
        textRight.setText(rightText);
        // Both buttons share one listener, which tells them apart by view id.
        setViewClickListener(new ButtonClickListener(this), textLeft, textRight);
        setPopupGravity(Gravity.CENTER);
    }

    /**
     * setContentView hands over pop_title_confirm_only here, before the constructor looks up its text and buttons; the
     * popup needs nothing else of it.
     */
    @Override
    public final void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
    }

    public interface OnConfirmClickListener {
    }

    static class ButtonClickListener implements View.OnClickListener {
        public final ConfirmOnlyPopView popupView;

        public ButtonClickListener(ConfirmOnlyPopView confirmOnlyPopView) {
            this.popupView = confirmOnlyPopView;
        }

        @Override
        public final void onClick(View v) {
            if (v.getId() != R.id.tv_left) {
                if (v.getId() == R.id.tv_right) {
                    this.popupView.launchListener.activity.finish();
                    System.exit(0);
                    // Reached only if System.exit returns, which it normally never does; the throw
                    // keeps this branch from falling through to the return below.
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
                return;
            }
            // The left button has no action of its own.
        }
    }
}
